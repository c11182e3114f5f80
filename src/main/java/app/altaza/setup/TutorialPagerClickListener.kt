/*
 * Steps the tutorial pager one page forward for action 0 and one page back for any other action,
 * starting from its current item.
 */
package app.altaza.setup

import android.view.View
import app.binding.TutorialBinding

class TutorialPagerClickListener(val binding: TutorialBinding, val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        val pager = binding.tutorialViewPager
        pager.currentItem = pager.currentItem + 1
      }
      else -> {
        val pager = binding.tutorialViewPager
        pager.currentItem = pager.currentItem - 1
      }
    }
  }
}
