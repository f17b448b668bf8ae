/*
 * Answers the statistics repository calls from JSON text held in three string properties, with no
 * request involved. getData parses one string into a DashboardBean, getDataDetail parses another
 * into the same bean type, and getChartData parses the third into a ChartDataSet. Each of these
 * three switches to Dispatchers.IO, builds a fresh Gson, parses, and wraps the result: the two
 * dashboard calls in a HypeResponse whose other slots are null, and the chart call through
 * Resource.success. No state changes between calls, so the methods can run in any order, and every
 * call yields a newly parsed object with the same content.
 */
package it.hype.core.repository.statistiche

import com.google.gson.Gson
import it.hype.core.model.network.Resource
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.movement.BodyRequestTransasction
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * KoinComponent lets a class reach Koin's container through get or inject, but no such lookup
 * appears here. The class therefore has no dependencies and can be created directly with its
 * no-argument constructor.
 */
class MockStatisticheRepo : KoinComponent, IStatisticheRepo {

    /**
     * JSON for getChartData. The root holds a title, a recurrencies array of seven periods with
     * ids 22 through 28, a container array with a DESCRIPTION item and a ROW_V2 row, and a
     * barChart object with a max entry and disabled, highlighted and normal colors. Only the last
     * period, id 28, carries a points array: five buckets with ids 0 to 4 and amounts 22, 21, 0, 4
     * and 54. Gson matches keys to ChartDataSet property names, skips a key with no matching
     * property and leaves a property without a key unset. A quoted value such as "0,00" bound to a
     * numeric property makes Gson throw.
     */
    val mockChart: String = "\n" +
            "   {\n" +
            "    \"title\": \"Hai guadagnato\",\n" +
            "    \"recurrencies\": [\n" +
            "      \n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 22,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Novembre 2020\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 23,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Dicembre 2020\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 24,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Gennaio 2021\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 25,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Febbraio 2021\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 26,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Marzo 2021\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 27,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"period\": \"Aprile 2021\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"amount\": \"0,00\",\n" +
            "            \"id\": 28,\n" +
            "            \"currency\": \"€\",\n" +
            "            \"points\": [\n" +
            "                {\n" +
            "                    \"id\": 0,\n" +
            "                    \"amount\": 22,\n" +
            "                    \"currency\": \"€\",\n" +
            "                    \"enabled\": true,\n" +
            "                    \"period\": \"1-7\",\n" +
            "                    \"container\": [\n" +
            "                        {\n" +
            "                            \"foregroundColor\": \"#BAB7CC\",\n" +
            "                            \"identifier\": \"DESCRIPTION\",\n" +
            "                            \"description\": \"Categorie\",\n" +
            "                            \"font\": \"HEADING-SMALL\"\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 1,\n" +
            "                    \"amount\": 21,\n" +
            "                    \"currency\": \"€\",\n" +
            "                    \"enabled\": true,\n" +
            "                    \"period\": \"8-14\",\n" +
            "                    \"container\": [\n" +
            "                        {\n" +
            "                            \"foregroundColor\": \"#BAB7CC\",\n" +
            "                            \"identifier\": \"DESCRIPTION\",\n" +
            "                            \"description\": \"Categorie\",\n" +
            "                            \"font\": \"HEADING-SMALL\"\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 2,\n" +
            "                    \"amount\": 0,\n" +
            "                    \"currency\": \"€\",\n" +
            "                    \"enabled\": true,\n" +
            "                    \"period\": \"15-21\",\n" +
            "                    \"container\": [\n" +
            "                        {\n" +
            "                            \"foregroundColor\": \"#BAB7CC\",\n" +
            "                            \"identifier\": \"DESCRIPTION\",\n" +
            "                            \"description\": \"Categorie\",\n" +
            "                            \"font\": \"HEADING-SMALL\"\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 3,\n" +
            "                    \"amount\": 4,\n" +
            "                    \"currency\": \"€\",\n" +
            "                    \"enabled\": true,\n" +
            "                    \"period\": \"22-28\",\n" +
            "                    \"container\": [\n" +
            "                        {\n" +
            "                            \"foregroundColor\": \"#BAB7CC\",\n" +
            "                            \"identifier\": \"DESCRIPTION\",\n" +
            "                            \"description\": \"Categorie\",\n" +
            "                            \"font\": \"HEADING-SMALL\"\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 4,\n" +
            "                    \"amount\":54,\n" +
            "                    \"currency\": \"€\",\n" +
            "                    \"enabled\": true,\n" +
            "                    \"period\": \"28-31\",\n" +
            "                    \"container\": [\n" +
            "                        {\n" +
            "                            \"foregroundColor\": \"#BAB7CC\",\n" +
            "                            \"identifier\": \"DESCRIPTION\",\n" +
            "                            \"description\": \"Categorie\",\n" +
            "                            \"font\": \"HEADING-SMALL\"\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ],\n" +
            "            \"period\": \"Maggio 2021\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"container\": [\n" +
            "        {\n" +
            "            \"foregroundColor\": \"#BAB7CC\",\n" +
            "            \"identifier\": \"DESCRIPTION\",\n" +
            "            \"description\": \"Categorie\",\n" +
            "            \"font\": \"HEADING-SMALL\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"identifier\": \"ROW_V2\",\n" +
            "            \"left\": [\n" +
            "                {\n" +
            "                    \"identifier\": \"ICONVIEW\",\n" +
            "                    \"value\": \"e913\",\n" +
            "                    \"backgroundColor\": \"#F5F4F7\",\n" +
            "                    \"foregroundColor\": \"#BAB7CC\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"center\": {\n" +
            "                \"identifier\": \"CENTER_ROW\",\n" +
            "                \"titleList\": [\n" +
            "                    {\n" +
            "                        \"identifier\": \"VALUE\",\n" +
            "                        \"value\": \"Abbigliamento\",\n" +
            "                        \"foregroundColor\": \"#201849\",\n" +
            "                        \"textAlignment\": \"LEFT\",\n" +
            "                        \"textBreakMode\": \"MIDDLE\",\n" +
            "                        \"font\": \"DESCRIPTION\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"descriptionList\": [\n" +
            "                    {\n" +
            "                        \"identifier\": \"VALUE\",\n" +
            "                        \"value\": \"6 movimenti\",\n" +
            "                        \"foregroundColor\": \"#BAB7CC\",\n" +
            "                        \"textAlignment\": \"LEFT\"\n" +
            "                    }\n" +
            "                ]\n" +
            "            },\n" +
            "            \"right\": {\n" +
            "                \"identifier\": \"RIGHT_ROW\",\n" +
            "                \"titleList\": [\n" +
            "                    {\n" +
            "                        \"identifier\": \"VALUE\",\n" +
            "                        \"value\": \"82,45\",\n" +
            "                        \"foregroundColor\": \"#201849\"\n" +
            "                    },\n" +
            "                    {\n" +
            "                        \"identifier\": \"VALUE\",\n" +
            "                        \"value\": \"€\",\n" +
            "                        \"foregroundColor\": \"#BAB7CC\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"descriptionList\": [\n" +
            "                    {\n" +
            "                        \"identifier\": \"VALUE\",\n" +
            "                        \"value\": \"26%\",\n" +
            "                        \"foregroundColor\": \"#736D91\"\n" +
            "                    }\n" +
            "                ],\n" +
            "                \"descriptionProgress\": {\n" +
            "                    \"progressPercent\": 100,\n" +
            "                    \"backgroundColor\": \"#F5F4F7\"\n" +
            "                }\n" +
            "            },\n" +
            "            \"action\": {\n" +
            "                \"type\": \"REST\",\n" +
            "                \"content\": \"BED_PAGE\",\n" +
            "                \"parameter\": \"path chiamata\"\n" +
            "            }\n" +
            "        }\n" +
            "    ],\n" +
            "    \"barChart\": {\n" +
            "        \"max\": {\n" +
            "            \"value\": \"0\",\n" +
            "            \"valueString\": \"0 €\",\n" +
            "            \"foregroundColor\": \"#BAB7CC\"\n" +
            "        },\n" +
            "        \"colors\": {\n" +
            "            \"disabled\": \"#F5F4F7\",\n" +
            "            \"highlighted\": \"#FC766A\",\n" +
            "            \"normal\": \"#FFD7D3\"\n" +
            "        }\n" +
            "    }\n" +
            "}\n"

    /**
     * JSON for getData, parsed into DashboardBean. It holds a title and a right icon with a
     * NAVIGATION action. It also has a banksGraphicOverview with an addBank tile and a one-entry
     * banks array: that entry sits at index 0 and has a REST action whose parameter is a path. The
     * rest is a two-item banksTextualOverview, an incomeOutcomeSection whose psd2AccountIds list
     * holds a single -1, and three bedElements told apart by their identifier values. The spaces
     * before the opening brace are only whitespace to the JSON reader and do not change the parse.
     */
    val mockD: String =
        "       {\n" +
                "  \"title\": \"Statistiche\",\n" +
                "  \"right\": {\n" +
                "    \"icon\": \"e920\",\n" +
                "    \"action\": {\n" +
                "      \"type\": \"NAVIGATION\",\n" +
                "      \"content\": \"MMH_DASHBOARD\"\n" +
                "    }\n" +
                "  },\n" +
                "  \"banksGraphicOverview\": {\n" +
                "    \"addBank\": {\n" +
                "      \"backgroundColor\": \"#FFFFFF\",\n" +
                "      \"borderColor\": \"#00A5FF\",\n" +
                "      \"foregroundColor\": \"#00A5FF\",\n" +
                "      \"descriptionFont\": \"BODY-BOLD\",\n" +
                "      \"titleFont\": \"DESCRIPTION\",\n" +
                "      \"title\": \"+ aggiungi\",\n" +
                "      \"action\": {\n" +
                "        \"type\": \"NAVIGATION\",\n" +
                "        \"content\": \"MMH_LINK_BANK\"\n" +
                "      }\n" +
                "    },\n" +
                "    \"banks\": [\n" +
                "      {\n" +
                "        \"backgroundColor\": \"#284BFF\",\n" +
                "        \"foregroundColor\": \"#FFFFFF\",\n" +
                "        \"descriptionFont\": \"BODY-BOLD\",\n" +
                "        \"titleFont\": \"DESCRIPTION\",\n" +
                "        \"title\": \"Banca Demo\",\n" +
                "        \"description\": \"0 €\",\n" +
                "        \"index\": 0,\n" +
                "        \"action\": {\n" +
                "          \"type\": \"REST\",\n" +
                "          \"content\": \"MMH_STATS_DETAIL_BANK\",\n" +
                "          \"parameter\": \"psd2/statistics/template/v1/overview/19\"\n" +
                "        }\n" +
                "      }\n" +
                "    ]\n" +
                "  },\n" +
                "  \"banksTextualOverview\": [\n" +
                "    {\n" +
                "      \"identifier\": \"DESCRIPTION\",\n" +
                "      \"description\": \"0\",\n" +
                "      \"foregroundColor\": \"#201849\",\n" +
                "      \"font\": \"HEADING-LARGE\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"identifier\": \"DESCRIPTION\",\n" +
                "      \"description\": \"€\",\n" +
                "      \"foregroundColor\": \"#BAB7CC\",\n" +
                "      \"font\": \"HEADING-LARGE\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"incomeOutcomeSection\": {\n" +
                "    \"title\": \"Maggio 2021\",\n" +
                "    \"income\": \"0 €\",\n" +
                "    \"outcome\": \"0 €\",\n" +
                "    \"psd2AccountIds\": [\n" +
                "      -1\n" +
                "    ]\n" +
                "  },\n" +
                "  \"bedElements\": [\n" +
                "    {\n" +
                "      \"identifier\": \"CARD\",\n" +
                "      \"list\": [\n" +
                "        {\n" +
                "          \"identifier\": \"DESCRIPTION\",\n" +
                "          \"description\": \"Lista movimenti\",\n" +
                "          \"foregroundColor\": \"#BAB7CC\",\n" +
                "          \"font\": \"BODY-BOLD\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"identifier\": \"BUTTON\",\n" +
                "          \"style\": 2,\n" +
                "          \"title\": \"Vedi tutti\",\n" +
                "          \"color\": \"#00A5FF\",\n" +
                "          \"height\": 40,\n" +
                "          \"action\": {\n" +
                "            \"type\": \"NAVIGATION\",\n" +
                "            \"content\": \"MMH_HUB_BANKS_LIST\",\n" +
                "            \"parameter\": \"id bank\"\n" +
                "          }\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"foregroundColor\": \"#201849\",\n" +
                "      \"identifier\": \"DESCRIPTION\",\n" +
                "      \"description\": \"Ottieni di più\",\n" +
                "      \"font\": \"HEADING-SMALL\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"keys\": [\n" +
                "        \"MMH_DASHBOARD_1\"\n" +
                "      ],\n" +
                "      \"identifier\": \"FIREBASE_CARDS\"\n" +
                "    }\n" +
                "  ]\n" +
                "}"

    /**
     * JSON for getDetail, parsed into the same DashboardBean type as mockD but with a different
     * set of keys: title and right, one bedElements entry with identifier EMPTY_STATE (a message,
     * an image address, height 200 and a title), and a footerBedElements array with one BUTTON of
     * style 0 and no action key. Keys found only in mockD, such as banksGraphicOverview or
     * incomeOutcomeSection, stay unset in the bean this string yields. Code that reads the detail
     * bean must therefore allow for those fields being absent.
     */
    val mockDetail: String =
        "{\n" +
                "    \"title\": \"Statistiche\",\n" +
                "    \"right\": {\n" +
                "        \"icon\": \"e920\",\n" +
                "        \"action\": {\n" +
                "            \"type\": \"NAVIGATION\",\n" +
                "            \"content\": \"MMH_BANKS_LIST\"\n" +
                "        }\n" +
                "    },\n" +
                "   \n" +
                "    \"bedElements\": [\n" +
                "        {\n" +
                "            \n" +
                "                \"identifier\": \"EMPTY_STATE\",\n" +
                "                \"message\": \"Attiva gratuitamente e senza tempo di attesa il tuo portafoglio BitCoin\",\n" +
                "                \"imageURL\": \"https://www.banking-app.example/assets/images/walkthrough/login/Login.png\",\n" +
                "                \"height\": 200,\n" +
                "                \"title\": \"Crea il tuo portafoglio\"\n" +
                "            \n" +
                "        }\n" +
                "    ],\n" +
                "    \"footerBedElements\": [\n" +
                "        {\n" +
                "            \"style\": 0,\n" +
                "            \"identifier\": \"BUTTON\",\n" +
                "            \"title\": \"Vai alla sezione BitCoin\",\n" +
                "            \"color\": \"#00A5FF\",\n" +
                "            \"font\": \"BODY-BOLD\"\n" +
                "        }\n" +
                "    ]\n" +
                "}\n"

    /**
     * Returns the same parsed chart set whatever type, month, year and mAccountList are, because
     * none of them is read. The expression body is the value of withContext: the caller suspends
     * while parsing runs on an IO-pool thread, then resumes with the Resource once parsing
     * finishes.
     */
    override suspend fun getChartData(
        type: String,
        month: Int,
        year: Int,
        mAccountList: List<Int>
    ): Resource<ChartDataSet> = withContext(Dispatchers.IO) {
        // A new Gson instance is built on each call and fills a ChartDataSet from mockChart by
        // reflection. Nothing here catches errors, so a parse error propagates out of withContext
        // to the caller as an exception instead of coming back inside a Resource.
        Resource.success(Gson().fromJson(mockChart, ChartDataSet::class.java))

    }

    /**
     * Uses the expression form of withContext, as getChartData does. The labelled
     * return@withContext below only exits the lambda with its value, so it has the same effect as
     * leaving the HypeResponse as the last expression.
     */
    override suspend fun getData(): HypeResponse<DashboardBean> = withContext(Dispatchers.IO) {

        // The parsed DashboardBean goes into the fourth constructor argument and the other four
        // are null, so code reading the response's other fields gets null. The arguments are
        // positional, so their order must follow HypeResponse's parameter list.
        return@withContext HypeResponse(
            null,
            null,
            null,
            Gson().fromJson(mockD, DashboardBean::class.java),
            null
        )

    }

    /**
     * Same flow as getData but reads mockDetail. The url parameter is not used, so every call
     * yields the same content whatever is passed, null included. Its null default comes from the
     * interface, because Kotlin does not let an override restate default values.
     */
    override suspend fun getDataDetail(url: String?): HypeResponse<DashboardBean> {
        // Written as a block body that returns withContext, which behaves like the expression
        // bodies above: the parse runs on Dispatchers.IO and the caller resumes with its result.
        return withContext(Dispatchers.IO) {

            // As in getData, only the fourth argument carries data. Here the bean comes from
            // mockDetail, so its bedElements and footerBedElements are set, while any field that
            // string lacks is not.
            return@withContext HypeResponse(
                null,
                null,
                null,
                Gson().fromJson(mockDetail, DashboardBean::class.java),
                null
            )

        }
    }

    override suspend fun getTotalStats(
        fromDate: String?,
        toDate: String?,
        type: TransactionType?,
        onlyHype: Boolean?,
        bodyRequestTransaction: BodyRequestTransasction?,
        date: Date?,
        dateString: String?,
        patternDataString: String?
    ): HypeResponse<TotalStatsBundle> {
        TODO("Not yet implemented")
    }

}
