/*
 * Stand-in for com.lapism:searchview (not served): a search bar with a text field. It is hidden until opened;
 * typing reports each change to the query listener and the keyboard's search/enter action submits the text.
 */
package com.lapism.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Reports typing and the keyboard action to the query listener and shows or hides itself on open
 * and close, but unlike the library's view it never animates: open ignores its animate flag and
 * menu item, close ignores its animate flag, and setVoice does nothing, so no voice search button
 * appears.
 */
public class SearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnOpenCloseListener {
        boolean onClose();

        boolean onOpen();
    }

    private final EditText editText;
    private OnQueryTextListener queryListener;
    private OnOpenCloseListener openCloseListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (queryListener != null) {
                queryListener.onQueryTextSubmit(editText.getText().toString());
            }
            return true;
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setVoice(boolean voice) {
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        this.openCloseListener = listener;
    }

    public void setTextOnly(CharSequence text) {
        editText.setText(text);
    }

    public void reset() {
        editText.setText("");
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void open(boolean animate, MenuItem menuItem) {
        setVisibility(VISIBLE);
        editText.requestFocus();
        if (openCloseListener != null) {
            openCloseListener.onOpen();
        }
    }

    public void close(boolean animate) {
        setVisibility(GONE);
        editText.clearFocus();
        if (openCloseListener != null) {
            openCloseListener.onClose();
        }
    }
}
