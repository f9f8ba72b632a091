/*
 * Shows the user's auto-renewal subscription state on one screen. onCreate inflates the layout
 * through data binding and attaches listener objects built from this activity to the back button
 * and renewal switch. It fills a ViewPager with two fragments and turns off swiping, then reads
 * the stored profile and VIP flags from VipPreferences to fill the nickname, avatar and VIP status
 * line. All of this runs once, in onCreate.
 */
package com.alvolor.android.menu.module.renewal

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.realtime.translator.R
import com.raltevo.simple.ActivityRenewalManagerBinding
import com.raltevo.simple.AutoRenewalFragment
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.DialogClickListener
import com.raltevo.simple.FragmentListAdapter
import com.raltevo.simple.OpenRecordFragment
import com.raltevo.simple.RenewalCheckedChangeListener
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.WindowStyleUtils

class RenewalManagerActivity : AppCompatActivity() {

    lateinit var binding:ActivityRenewalManagerBinding
    companion object {
        const val initialPosition = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent and false leaves the view unattached until setContentView
        // attaches binding.root; binding has to be assigned here before any later line reads it.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_renewal_manager, null, false,
            DataBindingUtil.getDefaultComponent()
        )

        WindowStyleUtils.setStatusBarDarkMode(getWindow(), false)
        setContentView(binding.root)


       
        // With swiping off, the visible page changes only when code sets the current item.
        binding.viewPager.isUserInputEnabled = false
       
        val backClick = DialogClickListener(this@RenewalManagerActivity)
        binding.backButton.setOnClickListener(backClick)

       
        val renewalChangeListener = RenewalCheckedChangeListener(this)
        binding.renewalSwitch.setOnCheckedChangeListener(renewalChangeListener)


        // List order fixes page order: position 0 is AutoRenewalFragment and position 1 is
        // OpenRecordFragment.
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(AutoRenewalFragment())
        fragmentList.add(OpenRecordFragment())
        val tabAdapter = FragmentListAdapter(this, fragmentList)
        binding.viewPager.adapter = tabAdapter

        val userInfo = VipPreferences.instance.getUserInfo()
        // When no user info is stored, the nickname and avatar keep whatever the layout defines.
        userInfo?.let {
            binding.nicknameText.text = it.nickName
            // The same drawable serves as placeholder and error image, so a slow, empty or failing
            // URL still shows the default icon.
            Glide.with(this).load(it.headerImgUrl)
                .placeholder(R.drawable.icon_ts_home_person_set).error(R.drawable.icon_ts_home_person_set)
                .into(binding.avatarImage)
        }

        // VIP 状态
        if (VipPreferences.instance.isVip()) {
            binding.ivSubVipTag.visibility = View.VISIBLE

            val finishTime = VipPreferences.instance.getVipFinishAt()
            // Forever VIP is checked first, so its label wins over any finish time that is stored.
            if (VipPreferences.instance.isForeverVip()) {
                binding.tvVipStatus.text = getString(R.string.ts_vip_forever)
            }else {
                // A non-forever VIP whose finish time is 0 or less gets no status text from this
                // code; otherwise the time is formatted as year-month-day and inserted into the
                // string resource.
                if (finishTime > 0){
                    binding.tvVipStatus.text = getString(R.string.ts_vip_finish_time_info, DateFormatUtils.format(finishTime, "yyyy-MM-dd"))
                }
            }
        } else {
            binding.ivSubVipTag.visibility = View.GONE
            binding.tvVipStatus.text = getString(R.string.str_no_vip)
        }

    }
}
