package it.eltavan.rigallery.core.enums

/** Day search tags, in the order TimedDayTagItem maps them to their strings. */
enum class DayTagsType {
    TODAY, YESTERDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
