/*
 * Fetches key–value help entries for a REST link on an IO thread and emits them on the main thread
 * as a Single, failing with the data manager's exception when one is reported.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.insurance.auto.HelpPreventiveBean
import it.hype.core.oldcore.data.core.HypeDataManager

class InfoLogic {

  fun getInfo(link: String): Single<Map<String, String>?> =
      Single.defer {
        val newLink = link.substringAfter("/v1/rest")
        val result =  HypeDataManager.get("${newLink}", HelpPreventiveBean::class.java) { false }
        if(result.exception == null)
          // Null entries are dropped, and duplicate keys keep the last value. A null result list
          // gives a null map.
          Single.just(result.resultList?.filterNotNull()?.associate { it.key to it.value })
        else
          Single.error<Map<String, String>?>(result.exception)
      }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
