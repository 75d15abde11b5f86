package melbelia.presentation.features.contact.inviteafriend.home

import android.app.Application
import melbelia.presentation.base.BaseViewModel2

/**
 * The share-image screen shares a bundled image and loads nothing.
 */
class ShareImageViewModel(app: Application) : BaseViewModel2(app)
