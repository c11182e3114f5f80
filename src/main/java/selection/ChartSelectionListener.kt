package selection

/**
 * Marks a screen that takes the selections made on its usage charts (the usage screen). It
 * declares nothing of its own.
 */
interface ChartSelectionListener
