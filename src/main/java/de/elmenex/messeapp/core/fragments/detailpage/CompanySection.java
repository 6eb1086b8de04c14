package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;

public class CompanySection extends BlockTitleSection {
    public enum CompanyKey {
        COMPANY_NAME
    }

    private FieldGetter<CompanyKey, String> companyData;

    public CompanySection(FieldGetter<CompanyKey, String> companyData) {
        super(AppResources.Layouts.detail_section_titled_text);
        this.companyData = companyData;
    }

    @Override
    public void bind(DetailPageItem.DetailType detailType) {
        // Title row first; the text and subtitle views are bound after it.
        super.bind(detailType);

        String companyName = (String) readField(this.companyData, CompanyKey.COMPANY_NAME);
        // Without a company name the whole section is hidden, title included.
        if (companyName == null) {
            rootView.setVisibility(View.GONE);
        }
        else {
            TextView compName = (TextView) this.rootView.findViewById(AppResources.Ids.detail_section_text);
            compName.setText(companyName);
        }

        // hide subtitle
        rootView.findViewById(AppResources.Ids.detail_section_subtitle).setVisibility(View.GONE);
    }

    @Override
    protected String titleFor(DetailPageItem.DetailType detailType) {
        return AppUtils.getResString(AppResources.Strings.detail_block_company);
    }

    @Override
    public void close() {

    }
}
