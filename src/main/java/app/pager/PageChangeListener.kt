/*
 * Handles ViewPager2 page callbacks, with behavior chosen by which constructor built the instance:
 * the layout-manager form, the fragment-plus-binding form, or the no-argument form that sets state
 * to "PageSelection". onPageScrolled checks layoutManager first, then the fragment, then state, so
 * only one branch runs for each instance. The fragment form logs through the fragment's logger and
 * turns off swiping when a drag starts. The no-argument form logs scroll and selection events
 * through a Logger2 named after state.
 */
package app.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.TalreNixBinding
import app.dashboard.util.CommonUtils
import app.logging.Logger2
import com.pelvatix.homeapp.servicesummery.TalreNixFragment

internal class PageChangeListener : ViewPager2.OnPageChangeCallback {

    private val layoutManager: LinearLayoutManager?
    private val fr: TalreNixFragment?
    private val binding: TalreNixBinding?
    private val state: String?
    private val lambdaPageSelect: ((Int)->Unit)?

    constructor(layoutManager: LinearLayoutManager?){
        this.layoutManager = layoutManager
        this.fr = null
        this.binding = null
        this.state = null
        this.lambdaPageSelect = null
    }
    constructor(fr: TalreNixFragment, talreNixBinding: TalreNixBinding) {
        layoutManager= null
        this.fr = fr
        this.binding = talreNixBinding
        this.state = null
        this.lambdaPageSelect = null
    }
    constructor(){
        layoutManager = null
        fr = null
        this.binding = null
        this.state = "PageSelection"
        this.lambdaPageSelect = null
    }


    override fun onPageScrollStateChanged(state: Int) {
        if(fr !=null) {
            fr.logger.debug(fr.logTag + " : onPageScrollStateChanged - state=" + state + ";")
            // ドラッグ中（状態が1）はビューページャーのスワイプ操作を無効にする
            if (state == 1) {
                fr.logger.debug(fr.logTag + " : onPageScrollStateChanged - state=" + state + ";is dragging")
                // This class never turns user input back on, so swiping stays disabled after the
                // first drag.
                binding?.viewPager?.setUserInputEnabled(false)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if(layoutManager != null) {
            CommonUtils.assertNullObject(null)
        } else if(fr != null) {
            // code here for TalreNixFragment
            fr?.let {
                it.logger.debug(it.logTag + " : onPageScrolled end")
            }
        }else if(state != null){
            // A new Logger2 is created on every scroll callback and tagged with state, which is
            // "PageSelection" here.
            val logger = Logger2(state)
            logger.info("$state :   onPageScrolled . position=$position; positionOffset=$positionOffset positionOffsetPixels=$positionOffsetPixels")
        }
    }

    override fun onPageSelected(position: Int) {
        // Only the no-argument constructor sets state, so selections are logged only for instances
        // built that way.
        if(state != null){
            val logger = Logger2(state)
            logger.info("$state :  onPageSelected . position=$position")
            lambdaPageSelect?.invoke(position)
        }
    }

}
