package app.equipment.list

/**
 * A screen that handles the clicks on the rows of an equipment list (the router page); the rows
 * hand it the template action of the row.
 */
interface DeviceDetailsView
