/*
 * Each call redraws the globe view with the world that AppConfig currently reports.
 */
package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.databinding.ActivityMainBinding

import unnamed.AppConfig

internal class PropRefreshAction(private val binding: ActivityMainBinding) : () -> Unit {

    override fun invoke() {
        binding.globeView.update(AppConfig.currentWorld())
    }
}
