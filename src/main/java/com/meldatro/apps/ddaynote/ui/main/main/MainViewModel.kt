package com.meldatro.apps.ddaynote.ui.main.main

import androidx.lifecycle.ViewModel

/**
 * The activity's view model, handed to every screen's binding.
 */
class MainViewModel : ViewModel()
