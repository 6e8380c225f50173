/*
 * Runs when an acquire-progress step finishes with no payload: it reloads the click counter's
 * config, flags the game progress view to add progress and hides the main animation.
 */
package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.databinding.ActivityMainBinding

import unnamed.ViewVisibility

internal class AcquireProgressCallback(private val binding: ActivityMainBinding) : (Unit) -> Unit {

    override fun invoke(nothing: Unit) {
        onAcquireProgressDone(nothing)
    }

    private fun onAcquireProgressDone(nothing: Unit) {
        binding.clickCounter.loadConfig()
        binding.gameProgress.addProgressStatus = true
        ViewVisibility.gone(binding.mainAnimation)
    }
}
