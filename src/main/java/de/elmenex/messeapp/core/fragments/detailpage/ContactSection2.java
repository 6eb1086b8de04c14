/*
 * Fills a titled text block for a contact: the function becomes the block title, while company and
 * department fill the text and subtitle lines. bind runs the base bind first, then reads all three
 * values through the FieldGetter. It hides the whole section when StringUtils2.firstNonBlank
 * returns an empty string for the three values.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class ContactSection2 extends BlockTitleSection {
  private FieldGetter<ContactKey, String> item;

  public ContactSection2(FieldGetter<ContactKey, String> item) {
    super(R.layout.detail_section_titled_text);
    this.item = item;
  }

  @Override
  public void bind(DetailPageItem.EntityType blockData) {
    super.bind(blockData);

    String function = (String) getFieldValue(item, ContactKey.FUNCTION);
    String company = (String) getFieldValue(item, ContactKey.COMPANY);
    String department = (String) getFieldValue(item, ContactKey.DEPARTMENT);

    // Function counts here too, so a contact with only a function keeps the section and its title.
    if (StringUtils2.firstNonBlank(function, company, department).isEmpty()) {
      rootView.setVisibility(View.GONE);
    } else {
      rootView.setVisibility(View.VISIBLE);

      // Non-empty values are collected company first, then department, so the first present value
      // always takes the main text line.
      List<String> ar = new ArrayList<>();
      if (!AppUtils.isEmpty(company)) {
        ar.add(company);
      }
      if (!AppUtils.isEmpty(department)) {
        ar.add(department);
      }
      // Reached when only the function is set: the title stays and the content area is hidden.
      if (ar.isEmpty()) {
        rootView.findViewById(R.id.detail_section_content).setVisibility(View.GONE);
      } else {

        TextView[] views = new TextView[]{
                (TextView) rootView.findViewById(R.id.detail_section_text),
                (TextView) rootView.findViewById(R.id.detail_section_subtitle)};

        // Views are filled in list order; with only a department, it lands in the text view and
        // the subtitle is hidden.
        for (int i = 0; i < views.length; i++) {
          if (ar.size() > i) {
            views[i].setText(ar.get(i));
          } else {
            views[i].setVisibility(View.GONE);
          }
        }
      }
    }
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType blockData) {
    return (String) getFieldValue(item, ContactKey.FUNCTION);
  }

  @Override
  public void close() {
    // Zur Zeit nicht unterstützt.
  }

  public enum ContactKey {
    FUNCTION,
    COMPANY,
    DEPARTMENT
  }
}
