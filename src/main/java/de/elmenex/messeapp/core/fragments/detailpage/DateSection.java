/*
 * Shows the time block of a detail page from Date fields. With a DATE field it builds a date line,
 * and below it either a from-to range of start and end or a full-day label when both are null;
 * without DATE it shows a from-to range of START_DATE and END_DATE. Empty output hides the block,
 * and the subtitle is always hidden.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSection
extends BlockTitleSection
{
  public enum DateField
  {
    DATE, START_DATE, END_DATE,
    IS_FULL_TIME
  }

  private FieldGetter<DateField, Date> dateValues;

  public DateSection(FieldGetter<DateField, Date> dateValues)
  {
    super(R.layout.detail_section_titled_text);
    this.dateValues = dateValues;
  }

  @Override
  public void bind(DetailPageItem.EntityType entityType)
  {
    super.bind(entityType);

    // Start and end may be null; they are passed to the formatting helpers as they are.
    Date start = getFieldValue(dateValues, DateField.START_DATE);
    Date end = getFieldValue(dateValues, DateField.END_DATE);

    String text;
    if (hasField(dateValues, DateField.DATE)) {
      String date = DateUtils.formatDate(getFieldValue(dateValues, DateField.DATE), false);
      String time = AppUtils.formatRange(DateUtils.formatDay(start), DateUtils.formatDay(end),
              R.string.detail_block_time_from_to);

      // Full day is inferred from both times being absent, not from a flag field.
      boolean isFullDay = start == null && end == null;

      List<CharSequence> lines = new ArrayList<>();
      // Empty parts are skipped, so the joined text has no blank line.
      if (!date.isEmpty()) {
        lines.add(date);
      }
      if (isFullDay) {
        lines.add(AppUtils.getResString(R.string.pr_is_fulltime));
      } else if (!time.isEmpty()) {
        lines.add(time);
      }

      text = AppUtils.join("\n", lines);
    } else {
      String startStr, endStr;
      // The true flag is used only when both dates exist and differ; a single or repeated date is
      // formatted with false.
      if (start != null && end != null && !start.equals(end)) {
        startStr = DateUtils.formatDate(start, true);
        endStr = DateUtils.formatDate(end, true);
      } else {
        startStr = DateUtils.formatDate(start, false);
        endStr = DateUtils.formatDate(end, false);
      }

      text = AppUtils.formatRange(startStr, endStr, R.string.detail_block_time_from_to);
    }

    if (AppUtils.isEmptyOrNull(text)) {
      rootView.setVisibility(View.GONE);
    } else {
      ((TextView) rootView.findViewById(R.id.detail_section_text)).setText(text);
    }
    rootView.findViewById(R.id.detail_section_subtitle).setVisibility(View.GONE);
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType entityType)
  {
    return AppUtils.getResString(R.string.detail_block_time);
  }

  @Override
  public void close()
  {
  }
}
