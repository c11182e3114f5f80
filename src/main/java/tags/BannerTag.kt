package tags

/** Marks the banner container of a screen; screens tag it with their banner category. */
class BannerTag
