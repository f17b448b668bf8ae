/*
 * Shows a two-column grid of insurable vehicle types fetched from the backend, and a promotional
 * banner above it for users with no active or expired policies. The fragment asks
 * ChooseVehiclePresenter for data. The presenter subscribes to RxJava Singles from
 * ChooseVehicleLogic, which runs blocking HypeDataManager calls on the io scheduler and delivers
 * results on the main thread. Tapping a vehicle stores its id in VehicleInsuranceStorage and
 * navigates on with that vehicle's link. The binding exists only between onCreateView and
 * onDestroyView, where the presenter's held subscriptions are also disposed.
 */
package it.hype.app.mvp.insurance.auto.chooseVehicle

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.views.HypeImageButton
import it.hype.app.databinding.ChooseVehicleBinding
import it.hype.app.mvp.insurance.auto.VehicleInsuranceStorage
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.HypeCrashlytics
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.insurance.auto.DescVehicleBean
import it.hype.core.model.vo.insurance.auto.VehicleType
import it.hype.core.model.vo.menu.HypeOptionButton
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseVehicle : Fragment(R.layout.choose_vehicle) {
    /**
     * Pairs the rendered button with the link passed to the next screen; the link may be null.
     */
    class AutoButton(val optionButton: HypeOptionButton, val link: String?)

    private val adapterV: GenericHypeAdapter<AutoButton> by lazy {
        GenericHypeAdapter.create<AutoButton>().register<AutoButton>(R.layout.insurance_type_row_auto) { d, injector ->
            val data = d as AutoButton
            val button = injector.findViewById(R.id.element) as HypeImageButton?
            button?.text = data.optionButton.title
            button?.imageAndBackground(
                    getHypeDrawable(
                            data.optionButton.image,
                            R.attr.spyroIcon,
                            requireContext()
                    )
            )
            // On tap, two analytics events are sent and the chosen id is saved in the shared
            // VehicleInsuranceStorage for later steps. Navigation then passes the link, with a
            // null link sent as an empty string.
            injector.clicked(R.id.element) {
                HypeMixPanel.track(
                        "INSURANCE_VEHICLE_SELECT_VEHICLE",
                        hashMapOf("type" to data.optionButton.title)
                )
                HypeMixPanel.track("INSURANCE_VEHICLE_USER_DATA")
                VehicleInsuranceStorage.chooseVehicleType(id = data.optionButton.id)
                findNavController().navigate(
                        ChooseVehicleDirections.actionChooseVehicleToUserData(data.link ?: "")
                )
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding: ChooseVehicleBinding? = null
    val presenter = ChooseVehiclePresenter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops pending callbacks from driving the loader or adapter of a destroyed
        // view; the loader is also hidden in case a request was still running.
        presenter.unsubscribe()
        (activity as? MainActivity)?.showLoader(false)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having stored the binding first; if it is null the app bar and
        // list are left unconfigured.
        binding?.hypeappbar?.let {
            it.title = getString(R.string.seleziona_veicolo)

            it.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding?.list?.let {
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapterV
        }

        (activity as MainActivity).showLoader(true)
        presenter.getListOfVehicle(response@{
            (activity as MainActivity).showLoader(false)
            // Each VehicleType becomes a button with an icon chosen by id: id 2 gives the car
            // icon, 3 the scooter icon, and any other id, such as 4, the van icon.
            adapterV.updateData(it.map { vh ->
                AutoButton(
                        HypeOptionButton(
                                vh.id!!,
                                vh.description!!,
                                when (vh.id) {
                                    2 -> R.drawable.e_icon_car_insurance
                                    3 -> R.drawable.e_icon_scooter_insurance
                                    else -> R.drawable.icon_van_insurance
                                }
                        ),
                        vh.link
                )
            })
        }, {
            (activity as MainActivity).showLoader(false)
            HypeCrashlytics.logException(it)
            showToast(R.string.errore_rete)
        })

        // isNewUser suspends while insurance data is fetched, then subscribes. The result arrives
        // later on the main thread through RxJava, so cancelling the coroutine straight afterwards
        // does not stop it; that subscription is released by unsubscribe.
        viewLifecycleOwner.lifecycleScope.launch { presenter.isNewUser({
            if (!it) return@isNewUser
            val banner = presenter.getPromoBanner() ?: return@isNewUser

            // Both title and color are passed with !! to HypeRowExpanded, so the banner is shown
            // only when both exist; the icon and body may be null.
            if (banner.title == null || banner.color == null) return@isNewUser

            binding?.composeViewBanner?.setVisible(true)
            binding?.composeViewBanner?.setContent {
                HypeRowExpanded(
                    icon = banner.icon?.let { getImageFromCode(it) },
                    title = banner.title!!,
                    subtitle = banner.body,
                    style = banner.color!!,
                    context = requireContext()
                )
            }
        })
            this.cancel() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The fragment inflates its own view through view binding and keeps the binding for
        // onViewCreated. Because this override returns its own view, the layout id given to the
        // Fragment constructor is not inflated.
        return ChooseVehicleBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    /**
     * Koin supplies the repository and CRM manager lazily, on first use.
     */
    class ChooseVehicleLogic : KoinComponent {
        private val repository: InsuranceMainRepository by inject()
        private val crmManager: CrmManager by inject()

        fun getListOfVehicle(): Single<List<VehicleType>> {
            // defer makes the request happen at subscribe time on the io scheduler, not when this
            // method is called.
            return Single.defer {
                val result = HypeDataManager.get(
                        "/insurance/category/vehicle",
                        VehicleType::class.java
                ) { false }

                if (result.exception == null) {
                    // Replaces the contents of the shared cached list rather than appending,
                    // dropping null entries. toList emits a copy, so later changes to the cache do
                    // not alter the emitted list.
                    val vehicles = VehicleInsuranceStorage
                    vehicles.listOfVehicleType.clear()
                    vehicles.listOfVehicleType.addAll(result.resultList!!.filterNotNull())
                    Single.just(vehicles.listOfVehicleType.toList())
                } else
                    Single.error(result.exception)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }

        fun getDesc(): Single<String> {
            return Single.defer {
                val result = HypeDataManager.get(
                    "/insurance/fastquote/drivetype/desc",
                    DescVehicleBean::class.java
                ) { false }

                if (result.exception == null) {
                    // A missing bean or missing value yields an empty string, not an error.
                    Single.just((result.result as DescVehicleBean?)?.value ?: "")
                } else
                    Single.error(result.exception)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun getPromoBanner(): CrmGenericBean? {
            // Returns null when the manager has no banners or none matches. Otherwise it returns
            // the first banner whose location string equals the INSURANCE_SUBSCRIPTIONS name. Runs
            // synchronously on the caller's thread.
            val banners = crmManager.getCrmPromoBanners() ?: return null
            return banners.firstOrNull { it.location == CrmPromoBannerLocation.INSURANCE_SUBSCRIPTIONS.name }
        }

        suspend fun isNewUser(): Single<Boolean> {
            // The suspend fetch runs in the caller's coroutine before the Single exists; the
            // Single only checks the fetched lists. It emits true only when both lists are empty,
            // so a single expired policy makes it false.
            val insurance = repository.getInsurance()
            return Single.defer {
                if (insurance.actives.isEmpty() && insurance.expiredList.isEmpty()) {
                    Single.just(true)
                } else Single.just(false)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    class ChooseVehiclePresenter {
        private val logic: ChooseVehicleLogic = ChooseVehicleLogic()
        /**
         * One slot shared by the other calls: each request overwrites the previous handle. The
         * vehicle list keeps its own handle; unsubscribe disposes both.
         */
        private var disposable: Disposable? = null
        private var listDisposable: Disposable? = null

        fun unsubscribe() {
            // Disposes both held handles. An exception while disposing is printed and swallowed,
            // so onDestroyView still finishes.
            try {
                if (disposable != null) {
                    disposable?.dispose()
                }
                listDisposable?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Success passes the list to action. error may be null to ignore failures.
         */
        fun getListOfVehicle(action: (List<VehicleType>) -> Unit, error: ((Throwable) -> Unit)? = {}) {
            listDisposable = logic.getListOfVehicle().subscribe { list, throwable ->
                when {
                    throwable != null -> error?.invoke(throwable)
                    else -> action(list)
                }
            }
        }

        @SuppressLint("CheckResult")
        fun getDesc(action: (String, Throwable?) -> Unit) {
            // Failure passes an empty string together with the throwable; success passes the value
            // with a null throwable.
            disposable = logic.getDesc().subscribe { it, throwable ->
                when {
                    throwable != null -> action("", throwable)
                    else -> action(it, throwable)
                }
            }
        }

        fun getPromoBanner(): CrmGenericBean? {
            return logic.getPromoBanner()
        }

        suspend fun isNewUser(action: (Boolean) -> Unit, error: ((Throwable) -> Unit)? = {}){
            disposable = logic.isNewUser().subscribe { it, throwable ->
                when{
                    // A failure is reported as false, so the fragment treats the user as not new
                    // and shows no banner.
                    throwable != null -> action(false)
                    else -> action(it!!)
                }
            }
        }
    }
}
