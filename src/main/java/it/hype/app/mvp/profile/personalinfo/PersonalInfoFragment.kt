/*
 * Shows the user's personal info screen: header rows, email aliases and phone aliases in three
 * lists, buttons to add aliases, and a toolbar action that downloads a PDF. The presenter is
 * subscribed in onStart and unsubscribed in onStop, and the PersonalInfoView overrides are where
 * its results arrive. Tapping a non-primary alias asks the presenter to select it, and a true
 * result opens the aliases screen for that type. The download first requests the write permission
 * and only then calls presenter.getGDPR().
 */
package it.hype.app.mvp.profile.personalinfo

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentPersonalInfoBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.profile.AliasSection
import it.hype.app.mvp.model.profile.PrettyAlias
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.openPdf
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import java.io.File
import net.idik.lib.slimadapter.SlimAdapter
import net.idik.lib.slimadapter.SlimInjector
import net.idik.lib.slimadapter.viewinjector.IViewInjector
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class PersonalInfoFragment :
        Fragment(R.layout.fragment_personal_info), PersonalInfoView {

    /**
     * Koin scope tied to this fragment, so the injected presenter shares the fragment's lifetime.
     */
    private val lifecycleScope: Scope by fragmentScope()
    private val presenter: PersonalInfoPresenter by lifecycleScope.inject()

    /**
     * Registered as a property initializer because the launcher must exist before the fragment is
     * created. A null or false result still proceeds when androidWithDefaultWritePermission is
     * set.
     */
    private val askPermissions = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean? ->
        // From Android 10 the write permission is not needed for the download
        if (isGranted == true || androidWithDefaultWritePermission)
            presenter.getGDPR()
        else
            showToast(R.string.no_possiamo_salvare_pdf, 1)
    }


    /**
     * Nothing happens if the file is null or the fragment is no longer attached to an activity.
     */
    override fun showFile(f: File?) {
        f?.let { activity?.openPdf(it) }
    }

    override fun showError(e: Throwable) {
        HypeCrashlytics.logException(e as Exception)
        showToast(R.string.errore_rete)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before getData gives the presenter a view to deliver the data to.
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }


    private var binding: FragmentPersonalInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        // The binding is kept so later callbacks can reach the views. It is inflated without the
        // container.
        val b = FragmentPersonalInfoBinding.inflate(inflater).also { binding = it }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the views, so later binding?. calls become no-ops instead of
        // touching a destroyed layout.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding?.hypeappbar?.apply {
            setTitle(getString(R.string.info_personali_))
            setNavigationOnClickListener { findNavController().navigateUp() }
            // The download icon only starts the permission request. The follow-up happens in
            // askPermissions.
            toolbarLayout?.menuAdHoc(R.drawable.icon_download) {
                askPermissions.launch(WRITE_EXTERNAL_STORAGE)
            }
        }
        binding?.apply {
            // The adapters are fragment properties, so they keep their data when the view is
            // recreated and are simply attached again.
            list.adapter = adapter1
            list2.adapter = adapter2
            list3.adapter = adapter3
        }
    }


    /**
     * Renders each String item as a header row with a marker icon.
     */
    private val adapter1 = SlimAdapter.create()
            .register<String>(R.layout.pi_header) { data, injector ->
                injector.with(R.id.row, { row: HypeRow ->
                    row.setTitle(data)
                    row.left(getHypeDrawable(R.drawable.icon_marker, R.attr.spyroIcon, requireContext()),
                            background = R.drawable.circle_spyro_alpha_20)
                })
            }

    /**
     * Email aliases: the subtitle shows verified or not verified from isActive. Tapping the
     * primary alias does nothing.
     */
    private val adapter2 = SlimAdapter.create()
            .register<PrettyAlias>(R.layout.alias_layout) { data, injector ->
                injector.text(R.id.text_field, data.value)
                        .text(R.id.subtext_field,
                                if (data.isActive) R.string.verificato
                                else R.string.not_verificato)
                        .clicked(R.id.field) {
                            if (!data.isPrimary) {
                                presenter.selectAlias(data)
                            }
                        }
                // Only the primary alias sets the check image.
                if (data.isPrimary) injector.image(R.id.selection_image, getHypeDrawable(R.drawable.icon_check))
            }

    /**
     * Same binding as adapter2, used for the non-email (phone) aliases.
     */
    private val adapter3 = SlimAdapter.create()
            .register<PrettyAlias>(R.layout.alias_layout) { data, injector ->
                injector.text(R.id.text_field, data.value)
                        .text(R.id.subtext_field,
                                if (data.isActive) R.string.verificato
                                else R.string.not_verificato)
                        .clicked(R.id.field) {
                            if (!data.isPrimary) {
                                presenter.selectAlias(data)
                            }
                        }
                if (data.isPrimary) injector.image(R.id.selection_image, getHypeDrawable(R.drawable.icon_check))
            }


    override fun onAliasSelected(type: String, selected: Boolean?) {
        // A null or false result shows the network error toast.
        if (selected == true) {
            findNavController().navigate(PersonalInfoFragmentDirections.toAliasesFragment(type))
        } else showToast(R.string.errore_rete)
    }


    override fun showData(data: List<Any>) {
        // The first AliasSection with type "E" counts as the email section, and any other type
        // counts as the phone section. The list must contain both.
        val mail = data.firstOrNull { it is AliasSection && it.type == "E" } as AliasSection
        val phone = data.firstOrNull { it is AliasSection && it.type != "E" } as AliasSection
        binding?.aggiungiEmail?.apply {
            setVisible(mail.hasMoreAction)
            // The add buttons open the aliases screen with showAlias false, using type "E" for
            // email and "M" for phone.
            setOnClickListener { findNavController().navigate(PersonalInfoFragmentDirections.toAliasesFragment("E", false)) }
        }
        binding?.aggiungiNumeri?.apply {
            setVisible(phone.hasMoreAction)
            setOnClickListener { findNavController().navigate(PersonalInfoFragmentDirections.toAliasesFragment("M", false)) }
        }

        // One mixed list is split by type. For example, ["Header", sectionE, aliasMail, sectionM,
        // aliasPhone] gives adapter1 ["Header"], adapter2 [aliasMail] and adapter3 [aliasPhone].
        // AliasSection items only drive the add buttons.
        adapter1.updateData(data.filterIsInstance<String>())
        adapter2.updateData(data.filter { it is PrettyAlias && it.isEmail })
        adapter3.updateData(data.filter { it is PrettyAlias && !it.isEmail })
    }

    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

}
