/*
 * Lets the user choose the entrance or exit gate for one reminder entry. The intent gives the gate
 * type and a date, and the entry with that date is loaded from the user realm. Gates come from the
 * main realm, filtered by node kind and sorted by name, each shown as a row with opening times,
 * info and a list of POIs. The rows hold separate radio buttons, so single choice is kept by hand
 * through selectedRadioButton, and a new pick is written to both the entry and the shared
 * selection.
 */
package de.elmenex.messeapp.core.activities;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.entryexit.EntryExitSelection;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.RoutingGatePickerPageItem;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.graph.Translation;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Lists gates as radio rows. Picking one stores its id as the entry or exit on the reminder
 * entry and in the shared selection.
 */
@EActivity(resName = "activity_routing_gate_picker")
public class RoutingGatePickerActivity extends BaseActivity {
    @ViewById(resName = "content_layout") ViewGroup contentLayout;
    private RadioButton selectedRadioButton;
    /**
     * Set in onViewsReady from the "gateType" extra; it decides the title, the node kinds listed
     * and which field selectGate writes.
     */
    private RoutingGatePickerPageItem.GateType gateType;
    private EntryExitSelection entryExitSelection;
    /**
     * The entry whose date equals the "topicDate" extra; selectGate changes its entry or exit id.
     */
    private ReminderEntry topic;

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return RoutingGatePickerPageItem.class;
    }

    @Override
    protected int getTitleResId() {
        // Any value other than ENTRANCE, including a gateType not yet set, gives the exit title.
        return (gateType == RoutingGatePickerPageItem.GateType.ENTRANCE) ?
                R.string.routing_selected_entrance : R.string.routing_selected_exit;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        this.gateType = (RoutingGatePickerPageItem.GateType) getIntent().getExtras().getSerializable("gateType");
        Date topicDate = (Date) getIntent().getExtras().getSerializable("topicDate");
        this.topic = getUserRealm().where(ReminderEntry.class)
                .equalTo("date", topicDate)
                .findFirst();
        this.entryExitSelection = AppContext.getAppComponent().getEntryExitSelection();

        Node selectedNode;
        String[] kinds;
        if (gateType == RoutingGatePickerPageItem.GateType.ENTRANCE) {
            selectedNode = entryExitSelection.getSelectedEntry();
            // Entrances list nodes of kind INOUT or IN; exits list INOUT or OUT, so two-way gates
            // appear in both lists.
            kinds = new String[]{
                    Node.NodeKind.INOUT.name(),
                    Node.NodeKind.IN.name()
            };
        } else {
            selectedNode = entryExitSelection.getSelectedExit();
            kinds = new String[]{
                    Node.NodeKind.INOUT.name(),
                    Node.NodeKind.OUT.name()
            };
        }

        // Gates are queried from the main realm, while the reminder entry lives in the user realm.
        List<Node> nodes = realm.where(Node.class)
                .in("typeString", kinds)
                .sort("name").findAll();

        for (final Node node : nodes) {
            View gateView = getLayoutInflater().inflate(R.layout.item_routing_gate, contentLayout, false);

            TextView name = gateView.findViewById(R.id.text_name);
            TextView opening = gateView.findViewById(R.id.text_opening);
            TextView info = gateView.findViewById(R.id.text_info);
            final AppCompatRadioButton radioButton = gateView.findViewById(R.id.radio_button);
            ViewGroup poiContainer = gateView.findViewById(R.id.fl_poi_container);

            name.setText(node.getName());
            AppUtils.setTextOrHide(node.getOpening(), opening);
            AppUtils.setTextOrHide(node.getInfo(), info);
            // The row for the current selection starts checked and is remembered, so the first
            // pick elsewhere can uncheck it.
            if (node.getRealmId().equals(selectedNode.getRealmId())) {
                radioButton.setChecked(true);
                selectedRadioButton = radioButton;
            }

            gateView.setOnClickListener((view) -> {
                // Tapping the row that is already selected does nothing and writes nothing.
                if (selectedRadioButton == radioButton)
                    return;

                if (selectedRadioButton != null)
                    selectedRadioButton.setChecked(false);

                radioButton.setChecked(true);
                selectedRadioButton = radioButton;
                selectGate(node);
            });

            for (Translation translation : node.getPois()) {
                View poiView = getLayoutInflater().inflate(R.layout.partial_routing_poi_item, poiContainer, false);
                ImageView image = poiView.findViewById(R.id.image_routing_poi);
                List<TextView> subtextsViews = Arrays.asList(
                        poiView.findViewById(R.id.text_routing_poi_sub1),
                        poiView.findViewById(R.id.text_routing_poi_sub2)
                );
                // The two sub-texts may be blank; setPoiTexts packs the non-blank ones into the
                // first views.
                List<String> subtextsContent = Arrays.asList(translation.getSub1(), translation.getSub2());
                setPoiTexts(subtextsViews, subtextsContent);

                IconProvider iconProvider = AppContext.getAppComponent().getIconProvider();
                image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                image.setImageDrawable(iconProvider.findIcon(translation.getIconUrl()));

                poiContainer.addView(poiView);
            }

            contentLayout.addView(gateView);
        }
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    // Fills the views in order with the non-blank texts; views left over are hidden.
    private void setPoiTexts(List<TextView> textViews, List<String> textContent) {
        // i walks the views and j walks the texts; a blank text advances only j, so the next text
        // moves up. For example, with sub1 blank and sub2 "B", the first view shows "B" and the
        // second is hidden.
        for (int i = 0, j = 0; i < textViews.size(); ) {
            TextView textView = textViews.get(i);

            if (j < textContent.size()) {
                String content = textContent.get(j);
                if (StringUtils2.isBlank(content)) {
                    j++;
                    continue;
                }

                textView.setText(content);
                textView.setVisibility(View.VISIBLE);
                j++;
                i++;
            } else {
                textView.setVisibility(View.GONE);
                i++;
            }
        }
    }

    /**
     * Called only when the user picks a row other than the one already selected.
     */
    private void selectGate(Node node) {
        if (gateType == RoutingGatePickerPageItem.GateType.ENTRANCE) {
            // The reminder entry is changed inside the lambda given to the secondary realm. The
            // shared selection is updated by node id, the key of its entry and exit maps.
            getUserRealm().executeTransaction((realm) -> {
                topic.setSelectedEntryId(node.getRealmId());
            });
            entryExitSelection.setSelectedEntryName(node.getRealmId());
        } else {
            getUserRealm().executeTransaction((realm) -> {
                topic.setSelectedExitId(node.getRealmId());
            });
            entryExitSelection.setSelectedExitName(node.getRealmId());
        }
    }
}
