/*
 * Shows a static invite image and shares it. While the screen is resumed, it configures the main
 * activity's toolbar and installs a share action, and onPause hides that action and reverts the
 * theme colors. Sharing writes the bundled image to a JPEG file and hands it to other apps through
 * a FileProvider content URI.
 */
package melbelia.presentation.features.contact.inviteafriend.home

import melbelia.R

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.Gravity
import androidx.core.content.FileProvider
import app.di.BaseAppFragment
import app.ui.binding.FragmentInviteAfriendShareImageBinding
import java.io.File
import java.io.FileOutputStream

class InviteAFriendShareImageFragment : BaseAppFragment<FragmentInviteAfriendShareImageBinding, ShareImageViewModel>(R.layout.fragment_invite_afriend_share_image, ShareImageViewModel::class.java) {

    override fun setupUi() {
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than setupUi so the toolbar state is reapplied whenever the
        // screen returns to the foreground.
        mainActivity?.run {
            setToolbarVisible(true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
            setBottomNavigationVisible(false)
            setToolbarTitle(getString(R.string.lblInvitaUnAmigo), Gravity.CENTER, false)
            setInviteShareVisible(true)
            applyThemeColors(true)
            setInviteShareClickListener { shareImage() }
        }
    }
    override fun onPause() {
        super.onPause()
        mainActivity?.run {
            setInviteShareVisible(false)
            applyThemeColors(false)
        }
    }


    /**
     * Every call overwrites the same file in the app's external pictures folder at JPEG quality 70
     * and then offers it through a chooser; the authority passed to getUriForFile must match a
     * FileProvider declared for this app.
     */
    private fun shareImage() {
        // Without an attached context, nothing is shared.
        context?.let {
            val bm = BitmapFactory.decodeResource(resources, R.drawable.img_invite_friend)
            val cw = ContextWrapper(it)
            val directory = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val mypath = File(directory.toString(), "invite_a_friend.jpg")
            val fos = FileOutputStream(mypath)
            bm.compress(Bitmap.CompressFormat.JPEG, 70, fos)
            fos.flush()
            fos.close()
            val contentUri = FileProvider.getUriForFile(it, "com.melbelia.provider", mypath)

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            shareIntent.type = "image/jpeg"
            startActivity(Intent.createChooser(shareIntent, it.getString(R.string.lblCompartir)))
        }
    }
}
