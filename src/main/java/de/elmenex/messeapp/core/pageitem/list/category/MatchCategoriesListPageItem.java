/*
 * Lists match categories with a checkbox per row and toggles a category on each tap. In
 * immediate-persistence mode, the default, the checkbox state is read from and written to the
 * current match profile's category bindings in Realm, and leaving the page starts a profile sync.
 * Otherwise taps only add or remove ids in a local set, which callers read back through
 * getSelectedCategoryIds. This set is separate from the parent's private selectedCategoryIds, so
 * it neither narrows the list nor sets subtitles.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import android.view.View;
import android.widget.CheckBox;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;

import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Category list with a checkbox per category. Checked categories are either written
 * directly into the match profile or only collected in selectedCategoryIds.
 */
public class MatchCategoriesListPageItem extends CategoriesListPageItem {

    @Inject MatchCategoriesListPageItem(PageItemManager pageItemContext,
                                        SponsorBannerProvider appDependencies) {
        super(pageItemContext, appDependencies);
    }

    private boolean immediatePersistence = true;
    /**
     * Starts empty, and setSelectedCategoryIds ignores null, so this set is never null.
     */
    private Set<String> selectedCategoryIds = new HashSet<>();

    @Override
    public int countOf(Class<? extends Category> clazz) {
        return R.layout.match_category_item;
    }

    @Override
    public void bindView(View view, Category item) {
        super.bindView(view, item);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.matchCategoryCheckBox);
        // A layout without the checkbox keeps only the parent's row binding.
        if (checkBox == null) return;
        // The box is reset first and checked only on a match, so a row never keeps a stale checked
        // state.
        checkBox.setChecked(false);
        if (immediatePersistence) {
            final MatchProfileManager pm = MatchProfileManager.getInstance();
            UserProfile profile = pm.getProfile();
            // For each bound row, this scans the person's bindings linearly and compares category
            // ids.
            for (CategoryBinding userCat : profile.getPerson().getMatchCategoryBindings()) {
                if (userCat.getCategory().getCategoryId().equals(item.getCategoryId())) {
                    checkBox.setChecked(true);
                    break;
                }
            }
        } else {
            if (selectedCategoryIds.contains(item.getCategoryId())) {
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public void onItemClick(View view, Category item) {
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.matchCategoryCheckBox);
        if (immediatePersistence) {
            final UserProfile profile = MatchProfileManager.getInstance().getProfile();
            CategoryBindingManager manager = CategoryBindingManager.builder().withRealm(getActivity().getRealm()).withDataSource(EntityFlag.MATCH).build();
            final CategoryBinding binding = new CategoryBinding();
            binding.setCategory(item);
            binding.setEntityRealmId(profile.getPerson().getRealmId());
            manager.saveAll(Collections.singletonList(binding));
            // The checkbox still shows the state from before this tap, so checked means remove and
            // unchecked means add. The box is flipped at the end of the method.
            if (checkBox.isChecked()) {
                CategoryBinding b = manager.findByRealmId(binding.getRealmId());
                // Changes to a list on a managed Realm object must happen inside a transaction.
                getActivity().getRealm().executeTransaction(r -> {
                    profile.getPerson().getMatchCategoryBindings().remove(b);
                });
            } else {
                getActivity().getRealm().executeTransaction(r -> {
                    profile.getPerson().getMatchCategoryBindings().add(binding);
                });
            }
            manager.close();
        } else {
            if (checkBox.isChecked()) {
                selectedCategoryIds.remove(item.getCategoryId());
            } else {
                selectedCategoryIds.add(item.getCategoryId());
            }
        }
        // Flipping after the branch keeps the box in step with the change just made, in both
        // modes.
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * @param immediatePersistence
     *            if true, a checked category is bound to the user's match profile right away,
     *            otherwise it is only collected in selectedCategoryIds.
     */
    public void setImmediatePersistence(boolean immediatePersistence) {
        this.immediatePersistence = immediatePersistence;
    }

    /**
     * Sets the category ids that are shown as checked; null is ignored.
     */
    public void setSelectedCategoryIds(Set<String> ids) {
        if (ids != null) {
            // The given set is stored by reference, so later taps change the caller's own set.
            this.selectedCategoryIds = ids;
        }
    }

    public Set<String> getSelectedCategoryIds() {
        return selectedCategoryIds;
    }

    @Override
    public void deactivate() {
        super.deactivate();
        // The sync starts only in immediate mode, because the local mode writes nothing to the
        // profile.
        if (immediatePersistence)
            MatchProfileManager.getInstance().startSync();
    }
}
