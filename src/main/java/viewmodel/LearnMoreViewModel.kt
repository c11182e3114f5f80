package viewmodel

import androidx.lifecycle.ViewModel

/** The state of the FAQ screen, which holds none of its own: the questions come from resources. */
class LearnMoreViewModel : ViewModel()
