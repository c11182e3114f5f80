package config

/** The screenshot configuration: the same type as [panel.StrategyConfig]. */
typealias StrategyConfig = panel.StrategyConfig
