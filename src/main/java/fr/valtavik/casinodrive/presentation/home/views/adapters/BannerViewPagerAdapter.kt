/*
 * Pages a fixed list of ContributionActions as full-size banner images. Each holder is a bare
 * ImageView built in code. bind loads the item's image URL with Picasso and makes the image
 * clickable, and the adapter's onClick receives the item of the tapped page.
 */
package fr.valtavik.casinodrive.presentation.home.views.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions

class BannerViewPagerAdapter(
    private val context: Context,
    private val contributionActions: List<ContributionActions>,
    private val onClick: (ContributionActions) -> Unit
) : RecyclerView.Adapter<BannerViewPagerAdapter.PageHolder>() {

    inner class PageHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        fun bind(content: ContributionActions, onClick: () -> Unit) {
            // With a null or empty URL, no image is loaded and any previous image and click listener are cleared.
            if (!content.imgUrlFromHtmlContent.isNullOrEmpty()) {
                Picasso.with(context).load(content.imgUrlFromHtmlContent).into(imageView)
                imageView.setOnClickListener { onClick() }
            } else {
                // Cancelling stops an earlier Picasso load for this recycled view from filling it
                // after it was cleared.
                Picasso.with(context).cancelRequest(imageView)
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(ImageView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Lets the view adjust its bounds to keep the bitmap's aspect ratio within the
            // match-parent size.
            adjustViewBounds = true

        })
    }

    override fun getItemCount(): Int {
        return contributionActions.size
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The holder gets a no-argument lambda, and the adapter supplies the list item when it
        // fires.
        holder.bind(contributionActions[position]) { onClick(contributionActions[position]) }
    }
}
