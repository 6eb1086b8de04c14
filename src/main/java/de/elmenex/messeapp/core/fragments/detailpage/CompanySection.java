/*
 * Titled text block that shows an entity's company name under a fixed company heading. The base
 * bind runs first and sets the heading. This class then fills in the name and always hides the
 * subtitle. A null name hides the whole block.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;

public class CompanySection extends BlockTitleSection {
    public enum CompanyKey {
        COMPANY_NAME
    }

    private FieldGetter<CompanyKey, String> companyData;

    public CompanySection(FieldGetter<CompanyKey, String> companyData) {
        super(R.layout.detail_section_titled_text);
        this.companyData = companyData;
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType) {
        super.bind(detailType);

        String companyName = (String) getFieldValue(this.companyData, CompanyKey.COMPANY_NAME);
        // Only null hides the block; an empty name still shows it with empty text.
        if (companyName == null) {
            rootView.setVisibility(View.GONE);
        }
        else {
            TextView compName = (TextView) this.rootView.findViewById(R.id.detail_section_text);
            compName.setText(companyName);
        }

        // hide subtitle
        rootView.findViewById(R.id.detail_section_subtitle).setVisibility(View.GONE);
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType detailType) {
        return AppUtils.getResString(R.string.detail_block_company);
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void close() {

    }
}
