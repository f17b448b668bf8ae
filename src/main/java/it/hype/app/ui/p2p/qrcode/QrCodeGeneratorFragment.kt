/*
 * Shows the user's photo and name, plus a QR code that encodes their contact details as JSON.
 * onViewCreated shows the activity loader and starts observing the view model's profile event.
 * Each profile it receives loads the avatar through a Picasso instance that is built once and then
 * reused, builds the JSON, draws it into a bitmap and hides the loader. onDestroy shuts that
 * Picasso instance down.
 */
package it.hype.app.ui.p2p.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.databinding.FragmentQrCodeGeneratorBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getTextDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.core.model.vo.p2p.HypeAliasGroup
import org.json.JSONObject
import timber.log.Timber

class QrCodeGeneratorFragment : Fragment() {

    private lateinit var binding: FragmentQrCodeGeneratorBinding
    private val viewModel by viewModels<QrCodeGeneratorViewModel>()
    /**
     * Built on the first profile emission and reused for later ones; shut down and cleared in
     * onDestroy.
     */
    private var picasso: Picasso? = null

    /**
     * Must be called only after the view exists, because it observes with viewLifecycleOwner and
     * writes into binding.
     */
    private fun liveData() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // set user image
            val placeholder = getTextDrawable(
                requireContext(),
                "${it.firstname.orEmpty()} ${it.lastname.orEmpty()}",
                60,
                20,
                Color.WHITE,
                getColorFromAttr(R.attr.mushroomIcon, requireContext())
            )

            (picasso ?: Picasso.Builder(requireContext())
                .downloader(HypePicassoDownloader())
                .build()
                .also { built -> picasso = built })
                .load(Uri.parse(it.imageUri.orEmpty()))
                .transform(ImageUtil.CircleTransformation())
                .placeholder(placeholder)
                .error(placeholder)
                .into(binding.imageUser)
            binding.userName.text = "${it.firstname.orEmpty()} ${it.lastname.orEmpty()}"

            val jsonContactInfo = JSONObject()
            // Uses email only when phone is null. If both are null, org.json's put removes the
            // key, so receiverAlias is left out; the same holds for the name and image fields
            // below.
            jsonContactInfo.put("receiverAlias", it.phone ?: it.email)
            jsonContactInfo.put(
                "userGroup",
                if (isBusinessFlavor()) HypeAliasGroup.HYPE_BUSINESS else HypeAliasGroup.HYPE
            )
            jsonContactInfo.put("firstName", it.firstname)
            jsonContactInfo.put("lastName", it.lastname)
            jsonContactInfo.put("imageUrl", it.imageUri)

            Timber.d("CONTATTO: ${jsonContactInfo.toString(1)}")

            val multiFormatWriter = QRCodeWriter()
            try {
                // QRCodeWriter scales the modules to at least the requested 512x512, so the real
                // size is read back from the matrix.
                val bitMatrix =
                    multiFormatWriter.encode(jsonContactInfo.toString(), BarcodeFormat.QR_CODE, 512, 512)
                val barcodeEncoder = bitMatrix.width
                val h = bitMatrix.height
                val bmp = Bitmap.createBitmap(barcodeEncoder, h, Bitmap.Config.RGB_565)
                // The outer index is passed as the x coordinate both to setPixel and to the matrix
                // lookup, so the image matches the matrix.
                for (y in 0 until barcodeEncoder) {
                    for (x in 0 until h) {
                        bmp.setPixel(y, x, if (bitMatrix[y, x]) Color.BLACK else Color.WHITE)
                    }
                }

                binding.qrCode.setImageBitmap(bmp)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            (requireActivity() as MainActivity).showLoader(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQrCodeGeneratorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).showLoader(true)

        liveData()
    }

    override fun onDestroy() {
        // Releases the Picasso instance created in liveData.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }
}
