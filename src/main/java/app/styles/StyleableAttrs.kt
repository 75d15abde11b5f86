package app.styles

import melbelia.R

/**
 * Attribute sets of the custom views that read their XML attributes by position.
 */
object StyleableAttrs {
    @JvmField val NetflixOfferView: IntArray = R.styleable.NetflixOfferView
    @JvmField val NetflixOfferViewOnlyMobile: IntArray = R.styleable.NetflixOfferViewOnlyMobile
    @JvmField val NetflixHeaderView: IntArray = R.styleable.NetflixHeaderView
    @JvmField val NetflixHeaderViewOnlyMobile: IntArray = R.styleable.NetflixHeaderViewOnlyMobile
    @JvmField val NetflixLinkAccountView: IntArray = R.styleable.NetflixLinkAccountView
    @JvmField val ManageHiringHeaderMelbeliaTvView: IntArray = R.styleable.ManageHiringHeaderMelbeliaTvView
    @JvmField val cardContentsView: IntArray = R.styleable.cardContentsView
    @JvmField val appRedirectionView: IntArray = R.styleable.appRedirectionView
}
