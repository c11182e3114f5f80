package speedtest

import app.bootup.BaseViewModel

/**
 * The page state of the speed test screen: the pager host whose own pages (test, history) hold
 * their view models. Errors and progress reach the screen through [BaseViewModel].
 */
class SpeedTestViewModel : BaseViewModel()
