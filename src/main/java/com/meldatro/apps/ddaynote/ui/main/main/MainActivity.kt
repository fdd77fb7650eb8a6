/*
 * Sets up the single activity. onCreate calls StringResources.init and pushes the activity on
 * ActivityStack before inflating activity_main, and onDestroy removes it before the superclass
 * tears down. currentFragment looks in the navHost fragment's child manager for its primary
 * navigation fragment, and is null when there is none.
 */
package com.meldatro.apps.ddaynote.ui.main.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldatro.apps.ddaynote.R
import resources.StringResources
import stack.ActivityStack

/**
 * Hosts the navigation graph, which starts at MainFragment.
 */
class MainActivity : AppCompatActivity() {
    /**
     * The fragment shown now.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.primaryNavigationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringResources.init(this)
        ActivityStack.push(this)
        setContentView(R.layout.activity_main)
    }

    override fun onDestroy() {
        ActivityStack.remove(this)
        super.onDestroy()
    }
}
