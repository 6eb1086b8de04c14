/*
 * Builds a card with a title, an optional link row and a content area split into a static part and
 * a collapsible part, toggled by a tappable footer. The constructor reads attributes and inflates
 * the card frame. When the card is attached, onAttachedToWindow moves the children declared inside
 * it in XML into the two parts, sending the first staticViewsCount of them to the static one.
 * setCollapsible applies the collapsed and collapsible flags to visibility, and onClick animates
 * each toggle and reports the new state to an optional callback. Content visibility and divider
 * mode are switched together, so dividers show only when there is content.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.data.api.Callback2;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

/**
 * Layout specialization for implementing card types with a title.
 * Will also show an optional link
 */
public class TitledCardView extends CardView implements View.OnClickListener {

    private TextView titleView;
    private TextView linkTextView;
    private ImageView linkIconView;
    private TextView toggleTextView;
    private ImageView toggleIconView;
    private ViewGroup linkContainer;
    private ViewGroup contentWrapper;
    private ViewGroup contentLayout;
    private ViewGroup collapsibleLayout;
    private ViewGroup toggleContainer;
    private LinearLayout cardContainer;
    
    private String title;
    private String linkLabel;
    private int linkIconRes;
    private String collapseText;
    private String expandText;

    /**
     * collapsible enables the toggle footer; collapsed is the current state and matters only while
     * collapsible is true.
     */
    private boolean collapsible;
    private boolean collapsed;
    /**
     * How many of the XML-declared children go to the always-visible area; the rest go to the
     * collapsible one.
     */
    private int staticViewsCount;
    
    private View toggleView;

    private Callback2<Boolean> collapseCallback;


    public TitledCardView(Context context) {
        this(context, null);
    }

    public TitledCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitledCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.tcv_TitledCardView, 0, 0);
        title = attributes.getString(R.styleable.tcv_TitledCardView_title);
        linkLabel = attributes.getString(R.styleable.tcv_TitledCardView_linkText);
        linkIconRes = attributes.getResourceId(R.styleable.tcv_TitledCardView_linkIcon, 0);
        collapseText = attributes.getString(R.styleable.tcv_TitledCardView_collapseText);
        expandText = attributes.getString(R.styleable.tcv_TitledCardView_expandText);
        collapsible = attributes.getBoolean(R.styleable.tcv_TitledCardView_collapsible, false);
        collapsed = attributes.getBoolean(R.styleable.tcv_TitledCardView_collapsed, false);
        staticViewsCount = attributes.getInt(R.styleable.tcv_TitledCardView_staticViewsCount, 0);
        attributes.recycle();

        initViews();
    }

    /**
     * Loads the layout, fills attribute values. Inflates optional views.
     */
    private void initViews() {
        // Children from the card's own XML tag are added only after the constructor, so this frame
        // becomes child 0, and onAttachedToWindow treats every later child as content.
        final View rootView = inflate(getContext(), R.layout.partial_card_content, this);
        titleView = (TextView) rootView.findViewById(R.id.text_card_title);
        linkIconView = (ImageView) rootView.findViewById(R.id.image_card_link_icon);
        linkTextView = (TextView) rootView.findViewById(R.id.text_card_link);
        linkContainer = (ViewGroup) rootView.findViewById(R.id.ll_card_link);
        contentWrapper = (ViewGroup) rootView.findViewById(R.id.ll_card_content_wrapper);
        contentLayout = (ViewGroup) rootView.findViewById(R.id.ll_card_content);
        collapsibleLayout = (ViewGroup) rootView.findViewById(R.id.ll_card_content_collapsible);
        toggleContainer = (ViewGroup) rootView.findViewById(R.id.card_toggle_collapse_wrapper);
        cardContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);

        setTitle(title);
        setLinkTextAndIcon(linkLabel, linkIconRes, null);
        
        // The content area starts hidden with no dividers and is shown only once content is added.
        contentWrapper.setVisibility(View.GONE);
        cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        // Runs last because it needs toggleContainer and collapsibleLayout, found above.
        setCollapsible(collapsible);
    }

    @Override
    protected void onAttachedToWindow() {
        /* collect content views --------------------------------------------------- */

        int viewCount = getChildCount();

        // collect the default CardView content and add it to our own content area (index 1)
        // this uses the standard CardView mechanism for adding additional views, 
        // but the views are dynamically added dependend on other attributes
        int i = 0;
        // Always takes index 1, since each removal shifts the next child down; the loop ends when
        // only the frame at index 0 is left. Example: with staticViewsCount 1 and three XML
        // children, the first goes to contentLayout and the other two to collapsibleLayout. On a
        // later attach only the frame remains, so nothing moves again.
        while (viewCount > 1) {
            View contentView = getChildAt(1);
            removeView(contentView);
            
            // exactly the first views will be static
            if (i < staticViewsCount) {
                // Adding any static view shows the content area and turns middle dividers on.
                contentLayout.addView(contentView);
                contentLayout.setVisibility(View.VISIBLE);
                contentWrapper.setVisibility(View.VISIBLE);
                cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            } else {
                collapsibleLayout.addView(contentView);
                
                // uncollapsed contents will be visible
                if (!collapsed || !collapsible) {
                    collapsibleLayout.setVisibility(View.VISIBLE);
                    contentWrapper.setVisibility(View.VISIBLE);
                    cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }

            viewCount = getChildCount();
            i++;
        }
        
        super.onAttachedToWindow();
    }
    
    @Override
    public void onClick(View v) {
        // setCollapsible registers this listener on toggleContainer only, and the id check ignores
        // clicks from any other view.
        if (v.getId() == R.id.card_toggle_collapse_wrapper) {
            // Expanding switches the icon and text to the collapse prompt and shows the content
            // area at once. Collapsing hides the content wrapper only after the animation ends,
            // and only if no visible content remains in either part.
            if (collapsed) {
                AppUtils.expand(collapsibleLayout);
                toggleIconView.setImageResource(R.drawable.ic_icon_expand_less);
                toggleTextView.setText(collapseText);
                contentWrapper.setVisibility(View.VISIBLE);
                cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            } else {
                AppUtils.collapse(collapsibleLayout, () -> {
                    if (!hasCollapsibleContent()) {
                        contentWrapper.setVisibility(View.GONE);
                        cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                    }
                });
                toggleIconView.setImageResource(R.drawable.ic_icon_expand_more);
                toggleTextView.setText(expandText);
            }
            // The flag flips after the animation starts, and the callback receives the new state,
            // where true means collapsed.
            collapsed = !collapsed;

            if (collapseCallback != null) {
                collapseCallback.accept(collapsed);
            }
        }
    }

    /**
     * True when either part is visible and holds at least one child; && binds tighter than ||, so
     * each pair is checked on its own.
     */
    private boolean hasCollapsibleContent() {
        return collapsibleLayout.getVisibility() == VISIBLE && collapsibleLayout.getChildCount() > 0 ||
                contentLayout.getVisibility() == VISIBLE && contentLayout.getChildCount() > 0;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setLinkText(String linkLabel, OnClickListener onLinkClickListener) {
        setLinkTextAndIcon(linkLabel, 0, onLinkClickListener);
    }

    /**
     * A label that AppUtils.isEmpty reports as empty hides the text, and icon 0 hides the icon,
     * each on its own. A null listener keeps any earlier listener rather than clearing it.
     */
    public void setLinkTextAndIcon(String linkLabel, int iconRes, OnClickListener onLinkClickListener) {
        this.linkLabel = linkLabel;
        this.linkIconRes = iconRes;

        if (AppUtils.isEmpty(this.linkLabel)) {
            this.linkTextView.setVisibility(GONE);
        } else {
            this.linkTextView.setVisibility(VISIBLE);
            this.linkTextView.setText(linkLabel);
        }

        if (this.linkIconRes == 0) {
            this.linkIconView.setVisibility(GONE);
        } else {
            this.linkIconView.setVisibility(VISIBLE);
            this.linkIconView.setImageResource(this.linkIconRes);
        }

        if (onLinkClickListener != null) {
            setOnLinkClickListener(onLinkClickListener);
        }
    }

    public void setOnLinkClickListener(OnClickListener listener) {
        linkContainer.setOnClickListener(listener);
    }

    /**
     * The listener covers the whole content area, both the static and the collapsible part.
     */
    public void setOnContentClickListener(OnClickListener listener) {
        contentWrapper.setOnClickListener(listener);
    }
    
    public void setCollapseToggleCallback(Callback2<Boolean> callback) {
        collapseCallback = callback;
    }
    
    /**
     * Adds to the static part, never the collapsible one, shows the content area with dividers and
     * returns the inflated root view.
     */
    public View inflateContent(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(layoutId, contentLayout, false);
        contentLayout.addView(view);
        contentWrapper.setVisibility(View.VISIBLE);
        cardContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return view;
    }

    /**
     * toggleView is inflated once and then only shown or hidden, so repeated calls never add a
     * second footer. Turning collapsible off shows both parts whatever the collapsed flag says.
     */
    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
        
        if (collapsible) {
            if (toggleView == null) {
                toggleView = LayoutInflater.from(getContext()).inflate(R.layout.partial_card_toggle_collapse_view, toggleContainer, false);
                toggleIconView = (ImageView) toggleView.findViewById(R.id.image_card_toggle_collapse_icon);
                toggleTextView = (TextView) toggleView.findViewById(R.id.text_card_toggle_collapse);
                toggleContainer.addView(toggleView);
                toggleContainer.setOnClickListener(this);
            } else {
                toggleView.setVisibility(View.VISIBLE);
            }
            // Applies the state at once, without the animation that onClick uses.
            if (collapsed) {
                toggleIconView.setImageResource(R.drawable.ic_icon_expand_more);
                toggleTextView.setText(expandText);
                collapsibleLayout.setVisibility(View.GONE);
            } else {
                toggleIconView.setImageResource(R.drawable.ic_icon_expand_less);
                toggleTextView.setText(collapseText);
                collapsibleLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (toggleView != null) {
                toggleView.setVisibility(View.GONE);
            }
            contentLayout.setVisibility(View.VISIBLE);
            collapsibleLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Reapplies the state through setCollapsible; while the card is not collapsible, the flag is
     * stored but both parts stay visible.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        setCollapsible(collapsible);
    }

}
