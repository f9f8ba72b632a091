/*
 * Data binding for a layout with 65 bound views, one of which is an included layout with its own
 * VipIndicatorBinding. The static tables tell ViewDataBinding.mapBindings which array slot each
 * view lands in. The constructor then casts those slots into the parent HomeTabBinding fields and
 * links the nested binding. There are no variables of its own, so the dirty flags track only a
 * full invalidation and changes reported by the nested binding. Rebinding, pending checks,
 * invalidation and the lifecycle owner are all passed on to vipIndicator.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.realtime.translator.R;
import com.alvolor.android.menu.widget.HomeRedLottieView;

public class MultipleVipBinding extends HomeTabBinding {
   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit value 1 marks a change reported by the nested indicator binding, and bit value 2 marks a
    * full invalidation. Zero means nothing is pending.
    */
   public long mDirtyFlags;

   static {
      // 65 is the size of the bindings array that mapBindings fills. Slot 1 holds the included
      // single_vip_indicator_layout, whose binding goes into slot 2. Slots 0 and 1 are the two
      // ConstraintLayouts whose tags the constructor resets.
      IncludedLayouts includes = new IncludedLayouts(65);
      sIncludes = includes;
      includes.setIncludes(1, new String[]{"single_vip_indicator_layout"}, new int[]{2}, new int[]{R.layout.single_vip_indicator_layout});
      // Maps each view id to its slot, covering 3 to 64 with no gaps, so the constructor can read
      // views by fixed index. For example, R.id.tv_multiple_one lands in slot 4, which the
      // constructor casts to AppCompatTextView. Adding a view needs a new entry here, a larger
      // array size in both places, and a matching argument below.
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.multipleTopVp2, 3);
      viewIds.put(R.id.tv_multiple_one, 4);
      viewIds.put(R.id.tv_multiple_two, 5);
      viewIds.put(R.id.tv_multiple_three, 6);
      viewIds.put(R.id.tv_multiple_four, 7);
      viewIds.put(R.id.tv_multiple_five, 8);
      viewIds.put(R.id.tv_multiple_six, 9);
      viewIds.put(R.id.product_select, 10);
      viewIds.put(R.id.recycler_view, 11);
      viewIds.put(R.id.tv_next_fee, 12);
      viewIds.put(R.id.rgPayWay, 13);
      viewIds.put(R.id.rbWxPay, 14);
      viewIds.put(R.id.rbPayLine, 15);
      viewIds.put(R.id.rbAliPay, 16);
      viewIds.put(R.id.rbHuaWei, 17);
      viewIds.put(R.id.multipleAutoSubInfoArea, 18);
      viewIds.put(R.id.multipleSubTvInfo, 19);
      viewIds.put(R.id.iv_person_one, 20);
      viewIds.put(R.id.tv_person_one_name, 21);
      viewIds.put(R.id.tv_person_one_body, 22);
      viewIds.put(R.id.tv_person_one_tag, 23);
      viewIds.put(R.id.iv_person_two, 24);
      viewIds.put(R.id.tv_person_two_name, 25);
      viewIds.put(R.id.tv_person_two_body, 26);
      viewIds.put(R.id.tv_person_two_tag, 27);
      viewIds.put(R.id.iv_avatar2, 28);
      viewIds.put(R.id.tv_nickname2, 29);
      viewIds.put(R.id.tv_comment2, 30);
      viewIds.put(R.id.tv_sync2, 31);
      viewIds.put(R.id.tv_voice2, 32);
      viewIds.put(R.id.iv_avatar3, 33);
      viewIds.put(R.id.tv_nickname3, 34);
      viewIds.put(R.id.tv_comment3, 35);
      viewIds.put(R.id.tv_sync3, 36);
      viewIds.put(R.id.iv_avatar4, 37);
      viewIds.put(R.id.tv_nickname4, 38);
      viewIds.put(R.id.tv_comment4, 39);
      viewIds.put(R.id.tv_sync4, 40);
      viewIds.put(R.id.tv_voice4, 41);
      viewIds.put(R.id.multipleVipCloseRoot, 42);
      viewIds.put(R.id.vipMultipleTvCloseTimer, 43);
      viewIds.put(R.id.vipMultipleIvClose, 44);
      viewIds.put(R.id.top, 45);
      viewIds.put(R.id.bottom_btn, 46);
      viewIds.put(R.id.vipMultipleTimerArea, 47);
      viewIds.put(R.id.vipMultipleRadTag, 48);
      viewIds.put(R.id.vipMultipleLimitedTag, 49);
      viewIds.put(R.id.vipMultipleTimer, 50);
      viewIds.put(R.id.multipleTvHour, 51);
      viewIds.put(R.id.multipleTvMinute, 52);
      viewIds.put(R.id.multipleTvSecond, 53);
      viewIds.put(R.id.multipleTvMill, 54);
      viewIds.put(R.id.vipMultipleTvLimitOffNum, 55);
      viewIds.put(R.id.tvBottomBtn, 56);
      viewIds.put(R.id.button_script, 57);
      viewIds.put(R.id.multipleBottomScriptGroup, 58);
      viewIds.put(R.id.multipleIvAgreeArea, 59);
      viewIds.put(R.id.multipleIvAgree, 60);
      viewIds.put(R.id.tv_multiple_bottom, 61);
      viewIds.put(R.id.redLottieBg, 62);
      viewIds.put(R.id.redMultipleLottie, 63);
      viewIds.put(R.id.groupHolder, 64);
   }

   public MultipleVipBinding(@Nullable DataBindingComponent component, @NonNull View root) {
      // Scans the root view hierarchy once and returns the filled view array that the private
      // constructor consumes.
      this(component, root, ViewDataBinding.mapBindings(component, root, 65, sIncludes, sViewsWithIds));
   }

   private MultipleVipBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Arguments are positional and must follow the parent constructor's order exactly. Many
      // neighbours share a type, so a swapped index still compiles but binds the wrong view. The 1
      // is the local field count, covering only the observed nested binding.
      super(component, root, 1, (ConstraintLayout)bindings[46], (AppCompatTextView)bindings[57], (Group)bindings[64], (AppCompatImageView)bindings[28], (AppCompatImageView)bindings[33], (AppCompatImageView)bindings[37], (AppCompatImageView)bindings[20], (AppCompatImageView)bindings[24], (LinearLayout)bindings[18], (Group)bindings[58], (AppCompatImageView)bindings[60], (ConstraintLayout)bindings[59], (TextView)bindings[19], (ViewPager2)bindings[3], (AppCompatTextView)bindings[51], (AppCompatTextView)bindings[54], (AppCompatTextView)bindings[52], (AppCompatTextView)bindings[53], (ConstraintLayout)bindings[42], (VipIndicatorBinding)bindings[2], (LinearLayout)bindings[10], (RadioButton)bindings[16], (RadioButton)bindings[17], (View)bindings[15], (RadioButton)bindings[14], (RecyclerView)bindings[11], (View)bindings[62], (HomeRedLottieView)bindings[63], (RadioGroup)bindings[13], (View)bindings[45], (HomeRedLottieView)bindings[56], (AppCompatTextView)bindings[30], (AppCompatTextView)bindings[35], (AppCompatTextView)bindings[39], (AppCompatTextView)bindings[61], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[29], (AppCompatTextView)bindings[34], (AppCompatTextView)bindings[38], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[23], (AppCompatTextView)bindings[26], (AppCompatTextView)bindings[25], (AppCompatTextView)bindings[27], (AppCompatTextView)bindings[31], (AppCompatTextView)bindings[36], (AppCompatTextView)bindings[40], (AppCompatTextView)bindings[32], (AppCompatTextView)bindings[41], (AppCompatImageView)bindings[44], (AppCompatTextView)bindings[49], (AppCompatImageView)bindings[48], (LinearLayout)bindings[50], (ConstraintLayout)bindings[47], (AppCompatTextView)bindings[43], (AppCompatTextView)bindings[55]);
      // Starts with every bit set; the invalidateAll call at the end narrows this to 2.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.setContainedBinding(this.vipIndicator);
      this.setRootTag(root);
      // Must come last, after vipIndicator is available and registered, because it calls into the
      // nested binding and requests a rebind.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Flags are cleared under the lock before any work starts, so a change reported during
      // execution sets them again and is not lost.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Only the nested binding has anything to bind.
      ViewDataBinding.executeBindingsOn(this.vipIndicator);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checked after the lock is released. A clean parent still reports pending work when the
      // nested binding has some.
      if (this.vipIndicator.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites the flags rather than OR-ing into them, which drops a pending bit value 1
         // because a full invalidation covers it.
         this.mDirtyFlags = 2L;
      }

      this.vipIndicator.invalidateAll();
      // requestRebind schedules executeBindings instead of running it here.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the nested indicator binding, the only observed field.
      if (localFieldId != 0) {
         return false;
      } else {
         VipIndicatorBinding indicator = (VipIndicatorBinding)object;
         // Only field id 0 sets bit value 1. Other field ids from the nested binding are ignored
         // and reported as unhandled.
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Also passed to the nested binding, so its lifecycle-aware observers use the same owner.
      this.vipIndicator.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }
}
