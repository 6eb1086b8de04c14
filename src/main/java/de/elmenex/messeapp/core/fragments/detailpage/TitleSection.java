/*
 * Header block that shows an entity's logo and name and toggles its favorite state on click. Bind
 * uses the round image view for persons and the square one otherwise, and stores the choice in
 * logoView for bindPicture. It registers the root view for clicks unless favorites are hidden
 * globally or no setter was given. A click writes a new timestamped favorite status inside a user
 * realm transaction, schedules a favorites sync and sends an analytics event.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldSetter;
import de.elmenex.messeapp.core.pageitem.detailpage.PresenterException;

import java.util.Date;

public class TitleSection extends DetailBlock implements View.OnClickListener {
    public enum TitleKey {
        ENTITY_NAME,
        ENTITY_TYPE,
        PICTURE_URL,
        FAVORITE_STATUS
    }

    public enum EntityKind {
        PERSON
    }

    /**
     * entityData reads name, kind, picture URL and favorite status; entityActions writes the
     * favorite status and may be null, which leaves clicks unregistered.
     */
    private FieldGetter<TitleKey, Object> entityData;
    private FieldSetter<TitleKey, Object> entityActions;

    /**
     * Chosen in bind, before bindPicture loads into it.
     */
    private ImageView logoView;

    public TitleSection(FieldGetter<TitleKey, Object> entityData, FieldSetter<TitleKey, Object> entityActions) {
        super(R.layout.detail_section_title);
        this.entityData = entityData;
        this.entityActions = entityActions;
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType)  {
        EntityKind entityKind = (EntityKind) getFieldValue(entityData, TitleKey.ENTITY_TYPE);
        ImageView ivEntityLogo = (ImageView) rootView.findViewById(R.id.ivDetailLogo);
        ImageView ivEntityLogoRound = (ImageView) rootView.findViewById(R.id.ivDetailLogoRound);
        // logo image
        if (entityKind == EntityKind.PERSON) {
            ivEntityLogo.setVisibility(View.GONE);
            logoView = ivEntityLogoRound;
            logoView.setVisibility(View.VISIBLE);
        }
        else {
            logoView = ivEntityLogo;
        }

        // name label
        TextView entityNameLabel = (TextView) rootView.findViewById(R.id.tvDetailName);
        entityNameLabel.setText((String) getFieldValue(entityData, TitleKey.ENTITY_NAME));
        bindPicture();

        // configure favorite actions
        if (!AppConfig.getInstance().hideAllFavoriteButtons && entityActions != null) {
            // actions
            rootView.setOnClickListener(this);
        }
    }

    private void bindPicture() {
        String url = (String) getFieldValue(entityData, TitleKey.PICTURE_URL);
        if(url != null) {
            // Picasso loads asynchronously, so the view becomes visible before the image arrives.
            com.squareup.picasso.Picasso.with(AppContext.getAppComponent().getContext()).load(url).into(logoView);
            logoView.setVisibility(View.VISIBLE);
        }
        else {
            logoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Acts only when the clicked view has one of these three ids.
        if (id == R.id.ivDetailLogo || id == R.id.tvDetailName || id == R.id.layoutLogoAndName) {

            // flip favorite status
            try {
                // Status is the current time in milliseconds plus isFavorite read before the
                // write. Example: with no stored status, isFavorite is false, so (now, false) is
                // stored, and afterwards isFavorite reads true.
                Timestamped favoriteStatus = new Timestamped(new Date().getTime(), isFavorite());
                context.getUserRealm().executeTransaction( it -> entityActions.setValue(TitleKey.FAVORITE_STATUS, favoriteStatus) );

                AppContext.getAppComponent().getFavoritesManager().scheduleSync();

                // Tracking reads the status again after the write and sync scheduling.
                trackFavorite();
            }
            catch (PresenterException e) {
                // noop
            }
        }
    }

    private boolean isFavorite() throws PresenterException {
        Timestamped favoriteStatus = (Timestamped)entityData.getValue(TitleKey.FAVORITE_STATUS);
        // Favorite means a stored status with a positive timestamp and valid set to false; a null
        // status or zero timestamp counts as not favorite.
        return (favoriteStatus != null
                && favoriteStatus.timestamp > 0L
                && !favoriteStatus.valid);
    }

    private void trackFavorite() {
        String entityName = "";
        try {
            // If the name lookup throws, no event is sent.
            entityName = entityData.getValue(TitleKey.ENTITY_NAME).toString();
        } catch (PresenterException e) {
            Log.e("TitlePresenter", "no name given", e);
            return;
        }

        boolean isFav = false;
        try {
            isFav = isFavorite();
        } catch (PresenterException e) {
            // ignore
        }

        // Both event labels use the exhibitor prefix, whatever kind the entity is.
        if (isFav) {
            AnalyticsTracker.getInstance().trackEvent(
                    AnalyticsTracker.EventAction.FAVORITE_ADD, "exhibitorDetails_navibarButtonFavorite", "exhibitor_"+entityName);
        } else {
            AnalyticsTracker.getInstance().trackEvent(
                    AnalyticsTracker.EventAction.FAVORITE_REMOVE, "exhibitorDetails_optionButtonFavorite", "exhibitor_"+entityName);
        }
    }
}
