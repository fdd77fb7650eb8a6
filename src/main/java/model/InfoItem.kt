package model

/**
 * A text row: a title with an optional subtitle and description.
 */
class InfoItem(var title: String? = null, var subtitle: String? = null, var description: String? = null)
