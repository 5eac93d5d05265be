package it.eltavan.rigallery.core.enums

/** Month search tags, in the order TimedMonthTagItem maps them to their strings. */
enum class MonthTagsType {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
