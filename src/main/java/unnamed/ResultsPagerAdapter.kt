package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** One [ResultsPageFragment] per number, in the order of the tabs. */
class ResultsPagerAdapter(fragmentManager: FragmentManager, private val results: List<ResultItem>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): Fragment = ResultsPageFragment.newInstance(position, results[position])

    // Pages are rebuilt on refreshPager, so none is kept in place.
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
