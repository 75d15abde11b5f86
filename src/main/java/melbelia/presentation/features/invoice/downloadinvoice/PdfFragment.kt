/*
 * Shows a PDF whose path comes in the fragment arguments, sets up the host activity's toolbar
 * around it, and lets the user copy the PDF into the shared Downloads area and then share the
 * copy. setupUi runs first: it asks for storage permission on older Android versions, sets the
 * toolbar title, wires the activity's download button to saveToDownloads, and loads the file into
 * the viewer. saveToDownloads picks a MediaStore insert by API level, copies the bytes into the
 * returned uri, and passes that uri to shareFile. onResume shows the download button and onPause
 * hides it, so the action is offered only while this fragment is in the foreground.
 */
package melbelia.presentation.features.invoice.downloadinvoice

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.binding.PdfViewerBinding
import pdfinvoice.HomeViewModel
import pdfinvoice.PdfBaseFragment
import melbelia.R
import java.io.File
import java.io.IOException

class PdfFragment : PdfBaseFragment<PdfViewerBinding, HomeViewModel>(
    R.layout.fragment_invoice_pdf, HomeViewModel::class.java) {

    /**
     * Passed to requestPermissions so the permission result can be matched to this request.
     */
    private val requestCode = 1
    /**
     * Read and write are requested together in requestStoragePermission, although only write is
     * checked before asking.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun setupUi() {
        binding.apply {
            setLifecycleOwner(this@PdfFragment)
        }

        // Does nothing on Android 10 (Q) and later, or when write permission is already granted.
        requestStoragePermission()

        val title = arguments?.getString("ARGS_PDF_TITLE")
        arguments?.getString("ARGS_PDF_FILENAME")
        val filePath = arguments?.getString("args_pdf_file_path")
        mainActivity?.apply {
            title?.let {
                setToolbarTitle(it, Gravity.CENTER, false)
            }
            // The listener keeps title and filePath from this call. If either argument was
            // missing, a tap does nothing.
            setDownloadInvoiceClickListener { view ->
                if (title != null && filePath != null) {
                    saveToDownloads(view.context, title, File(filePath))
                }
            }
        }

        // Any exception from loading the file into the viewer is printed, and setup is not
        // interrupted.
        try {
            filePath?.let {
                binding.pdfView.initWithFile(File(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets up the activity's shared chrome for a full-screen PDF view, including the download
        // button that onPause turns off again.
        mainActivity?.apply {
            setToolbarVisible(true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
            setBottomNavigationVisible(false)
            setDownloadInvoiceVisible(true)
            applyThemeColors(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the download button and theme colours set in onResume, so the next screen does
        // not inherit them.
        mainActivity?.apply {
            setDownloadInvoiceVisible(false)
            applyThemeColors(false)
        }
    }

    /**
     * Creates a MediaStore entry named displayName, streams originalFile into it, then shows a
     * toast and opens the share chooser. If the insert returns a null uri, nothing is copied and
     * nothing is shown.
     */
    fun saveToDownloads(context: Context, displayName: String, originalFile: File) {
        val contentResolver = context.contentResolver
        // On API 29 and later the row goes into MediaStore.Downloads under RELATIVE_PATH, so no
        // file path is built here.
        val downloadsUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues =
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
            contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues)
        } else {
            // Before API 29 an absolute path in the public Downloads directory is chosen, and a
            // taken name is replaced through uniqueFileName. DISPLAY_NAME keeps the plain
            // displayName, while DATA holds the possibly suffixed path.
            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsDir, displayName)
            val uniqueFilename = if (file.exists()) {
                uniqueFileName(downloadsDir, displayName)
            } else {
                displayName
            }
            val file2 = File(downloadsDir, uniqueFilename)
            val contentValues =
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.DATA, file2.absolutePath)
                }
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
        }

        downloadsUri?.let { uri ->
            try {
                // use closes both streams even when the copy throws.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    originalFile.inputStream().use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                // The fragment must still be attached here, because mainActivity is
                // force-unwrapped.
                mainActivity!!.showBottomToast("$displayName descargado en tu dispositivo")
                shareFile(context, uri)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds an increasing counter before the last dot until no file with that name exists in dir.
     * For example, with "invoice.pdf" and "invoice(1).pdf" both present, it tries "invoice(1).pdf"
     * and then returns "invoice(2).pdf".
     */
    fun uniqueFileName(dir: File, filename: String): String {
        var extension = filename.substringAfterLast(".")
        val name = filename.substringBeforeLast(".")
        var counter = 1
        var newFilename = filename
        while (File(dir, newFilename).exists()) {
            newFilename = "${name}($counter).$extension"
            counter++
        }
        return newFilename
    }

    /**
     * Sends the uri as EXTRA_STREAM with a read grant so the chosen app can open the content. If
     * no activity can handle the chooser, the exception is printed.
     */
    fun shareFile(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(
                    intent,
                    context.getString(R.string.action_share_invoice)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun requestStoragePermission() {
        // Runtime storage permission is requested only on versions before Q, because
        // saveToDownloads writes through a file path only on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissions,
                requestCode)
        }
    }
}
