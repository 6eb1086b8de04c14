/*
 * Binds a description block from String fields keyed by DescriptionField: title and text are
 * trimmed, runs of blank lines shortened, and the block is hidden when the text is empty. After
 * the first layout, onGlobalLayout clips title and text to the inherited span in lines. When they
 * exceed it, the content and the show-all view open DescriptionDialog with the unclipped values,
 * passed in a Bundle under the PARAMS keys.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Description block that clips title and text to span lines after layout and opens the full text in
 * a dialog on tap.
 */
public class DescriptionSection
extends BlockTitleSection
implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
  public enum DescriptionField
  {
    ENTITY_NAME,
    SECTION_TITLE,
    TEXT_TITLE, TEXT
  }

  private FieldGetter<DescriptionField, String> dataValues;

  private View contentView;
  private TextView titleView;
  private TextView textView;
  private View showAllView;

  public DescriptionSection(FieldGetter<DescriptionField, String> dataValues)
  {
    super(R.layout.detail_section_description);
    this.dataValues = dataValues;
  }

  @Override
  public void bind(DetailPageItem.EntityType entityType)
  {
    super.bind(entityType);

    String title = normalizeText(getFieldValue(dataValues, DescriptionField.TEXT_TITLE));
    String text = normalizeText(getFieldValue(dataValues, DescriptionField.TEXT));

    // Views are looked up only in this branch, and the layout listener that uses them is added
    // only here too.
    if (AppUtils.isEmpty(text)) {
      rootView.setVisibility(View.GONE);
    } else {
      rootView.setVisibility(View.VISIBLE);

      contentView = rootView.findViewById(R.id.detail_description_content);
      titleView = (TextView) rootView.findViewById(R.id.detail_description_title);
      textView = (TextView) rootView.findViewById(R.id.detail_description_text);
      showAllView = rootView.findViewById(R.id.show_all);

      AppUtils.setTextOrHide(title, titleView);
      AppUtils.setTextOrHide(text, textView);

      // Line counts exist only after layout, so clipping waits for the global layout callback.
      rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
  }

  private String normalizeText(String text)
  {
    if (text == null) {
      return null;
    }

    // Three or more consecutive newlines become two, keeping at most one empty line, e.g.
    // "a\n\n\n\nb" becomes "a\n\nb".
    return text.trim()
            .replaceAll("\n{3,}", "\n\n");
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType entityType)
  {
    String title = getFieldValue(dataValues, DescriptionField.SECTION_TITLE);
    // A null SECTION_TITLE falls back to the entity-type string resource; an empty one is kept.
    return title == null
            ? AppUtils.getResString(StringResolver.resolveStringId("detail_block_description", entityType))
            : title;
  }

  @Override
  public void close()
  {
  }

  @Override
  public void onGlobalLayout()
  {
    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    int limit = span;
    int titleLines = titleView.getLineCount();
    int textLines = textView.getLineCount();

    // The text gets the lines left over after the title. E.g. span 5, a 2-line title and
    // 6-line text: the text is cut to 3 lines. A title that fills all lines hides the text.
    if (titleLines + textLines > span) {
      showAllView.setVisibility(View.VISIBLE);
      showAllView.setOnClickListener(this);
      contentView.setOnClickListener(this);

      if (titleLines > span) {
        ellipsizeLines(titleView, limit);
      }

      // Reads the title's line count again, since ellipsizing may have changed it.
      limit -= titleView.getLineCount();
      if (textLines > limit) {
        ellipsizeLines(textView, limit);
      }
    }
  }

  private void ellipsizeLines(TextView view, int lines)
  {
    if (lines > 0) {
      int maxEnd = view.getLayout().getLineEnd(lines - 1);
      String text = view.getText().subSequence(0, maxEnd - 1).toString().trim();
      view.setText(text + " ...");
      if (view.getLineCount() > lines) {
        int lastSpace = text.lastIndexOf(" ");
        if (lastSpace >= 0) {
          view.setText(text.substring(0, lastSpace) + " ...");
        }
      }
    } else {
      view.setVisibility(View.GONE);
      view.setText(null);
    }
  }

  @Override
  public void onClick(View v)
  {
    // Values are read again from dataValues, so the dialog shows the unclipped text.
    String name = getFieldValue(dataValues, DescriptionField.ENTITY_NAME);
    String title = getFieldValue(dataValues, DescriptionField.TEXT_TITLE);
    String text = getFieldValue(dataValues, DescriptionField.TEXT);

    // A non-empty block title becomes a "Title: " prefix before the entity name.
    String prefix = titleFor(blockData).toString();
    prefix = prefix.isEmpty() ? prefix : prefix + ": ";

    String headerText = prefix + name;

    Bundle options = new Bundle();
    options.putString(DescriptionDialog.PARAMS_NAME, headerText);
    options.putString(DescriptionDialog.PARAMS_TITLE, title);
    options.putString(DescriptionDialog.PARAMS_TEXT, text);

    AppUtils.showFragment(new DescriptionDialog(), options);
  }

  public static class DescriptionDialog
  extends android.support.v4.app.DialogFragment
  {
    /**
     * Argument keys shared by onClick, which fills the Bundle, and onCreateView, which reads it.
     */
    private static String PARAMS_NAME = "DescriptionDialogFragment.Name";
    private static String PARAMS_TITLE = "DescriptionDialogFragment.Title";
    private static String PARAMS_TEXT = "DescriptionDialogFragment.Text";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      View view = inflater.inflate(R.layout.detail_page_description_layout, container, false);
      View closeButton = view.findViewById(R.id.description_close_button);
      TextView entityName = (TextView) view.findViewById(R.id.description_entity_name);
      TextView title = (TextView) view.findViewById(R.id.detail_description_title);
      TextView text = (TextView) view.findViewById(R.id.detail_description_text);

      final Bundle bundle = getArguments();
      final String nameValue = bundle.getString(PARAMS_NAME);
      final String titleValue = bundle.getString(PARAMS_TITLE);
      final String textValue = bundle.getString(PARAMS_TEXT);

      entityName.setText(nameValue);
      text.setText(textValue);
      AppUtils.setTextOrHide(titleValue, title);

      // Closing both dismisses the dialog and pops the back stack.
      closeButton.setOnClickListener(v -> {
        dismiss();
        getActivity().getSupportFragmentManager().popBackStack();
      });

      return view;
    }
  }
}
