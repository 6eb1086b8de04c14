/*
 * Pairs a section type with a span, which defaults to the type's spanCount and can be set per
 * instance through the second constructor.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

public class SectionSpec
{
  public final SectionType type;
  public final int span;

  public SectionSpec(SectionType type)
  {
    this(type, type.spanCount);
  }

  public SectionSpec(SectionType type, int span)
  {
    this.type = type;
    this.span = span;
  }

  /**
   * Each constant carries its default span, e.g. DESCRIPTION 4, INTEREST_LIST 8 and PLANNING 10.
   */
  public enum SectionType
  {
    TITLE(1),
    CONTACT(1), MATCH_CONTACT(1),
    DESCRIPTION(4),
    EXHIBITOR_LIST(3), PRODUCT_LIST(3), TRADEMARK_LIST(3),
    EVENT_LIST(3), EVENTDATE_LIST(3), NEWS_LIST(3),
    CATEGORY_LIST(3), STAND_LIST(3), STAND_BINDING_CATEGORIES(3), LINK_LIST(3),
    INTEREST_LIST(8), PERSON_LISTS(3), FUNCTION_LISTS(3), GALLERY(1),
    INFO(1), LOCATION(1), DATE(1), COMPANY(1), NOTES(1),
    SPECIAL_1(1), SPECIAL_2(1), SPECIAL_3(1), SPECIAL_4(1), SPECIAL_5(1),
    PLANNING(10), VISIT(1);

    final int spanCount;

    SectionType(int spanCount)
    {
      this.spanCount = spanCount;
    }
  }
}
