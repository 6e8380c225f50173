/*
 * Each call supplies a new SkillAdapter that starts with an empty list.
 */
package com.torrolix.crazyworklife.ui.main.activity

import com.torrolix.crazyworklife.ui.main.adapter.SkillAdapter

import java.util.ArrayList

internal object SkillAdapterFactory : () -> SkillAdapter {

    override fun invoke(): SkillAdapter {
        return SkillAdapter(ArrayList())
    }
}
