package app.home

/** A screen that shows the app's banners in its banner container (see BannerController). */
interface BannerHost
