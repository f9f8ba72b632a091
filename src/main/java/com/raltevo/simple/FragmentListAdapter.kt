/*
 * Gives ViewPager2 the fragment at each position from a fixed list. The page count is always two,
 * so mFrags must hold at least two fragments.
 */
package com.raltevo.simple

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    activity: FragmentActivity,
    val mFrags: List<Fragment>,
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return mFrags[position]
    }

    override fun getItemCount(): Int {
        return 2
    }
}
