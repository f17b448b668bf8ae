/*
 * Holds one top-level JSON string that describes invite contests, each with a title, an HTML help
 * text and a list of invited people. The JvmName annotation names the facade class
 * MgmRepositoryKt, so Java code reads the value through the static MgmRepositoryKt.getJson()
 * getter. The string is built by concatenating literals when that class is initialized. No code in
 * this file parses the string or reads it.
 */
@file:JvmName("MgmRepositoryKt")

package it.hype.core.repository.mgm

/**
 * The top level is an object holding a contests array with two entries. Each contest has a title
 * and a help object. The help object has its own title and a helpHtml string of markup with
 * paragraphs, bold text, bulleted lists and a link. Each contest also has an invitati array, and
 * every entry in it has a name, a date and a status of either waiting or active. The first contest
 * lists three entries and the second lists two. The spaces before the opening brace are
 * whitespace, which JSON parsers skip.
 */
val json: String = "   {\n" +
        "    \"contests\": [\n" +
        "        {\n" +
        "            \"title\": \"Amici invitati dal 01/07\",\n" +
        "            \"help\": {\n" +
        "                \"title\": \"Invitati - dal 01/07\",\n" +
        "                \"helpHtml\": \"<p> A partire dal <b> 01/07/2022 </b> la Challenge Invita amici è \n" +
        "                <b> ancora più vantaggiosa. </b> \n" +
        "                Per tutti gli invitati che attivano il conto dal 01/07 al 31/12 ed effettuano un\n" +
        "                 pagamento con carta di almeno 10€ puoi accumulare i seguenti punti: </p> \n" +
        "                 <ul> \n" +
        "                 <li> \n" +
        "                 <b>+50</b> per le attivazioni al conto NOVA, per un valore di 5€ in Gift Card </li> \n" +
        "                 <li> <b>+300</b> per le attivazioni al conto NOVA Next, per un valore di 20€ in Gift Card </li> <li> <b>+350</b> per le attivazioni al conto NOVA Premium, per un valore di 25€ in Gift Card </li> </ul> <p> Per ottenere i punti i tuoi amici dovranno: </p> <ul> <li> Attivare uno dei piani NOVA </li> <li> Effettuare un pagamento con carta di almeno 10€ </li> <li> Pagare almeno 3 canoni mensili quando l'invitato attiva un conto NOVA Next o NOVA Premium </li> </ul> <p> Potrai visualizzare lo status dei tuoi inviti dalla pagina “Amici invitati”. Per ulteriori informazioni visita il nostro <a href=“”> Support Center. </a> </p>\"\n" +
        "            },\n" +
        "            \"invitati\": [\n" +
        "                {\n" +
        "                    \"name\": \"Giulia Ferri\",\n" +
        "                    \"date\": \"04/05/2022\",\n" +
        "                    \"status\": \"waiting\"\n" +
        "                },\n" +
        "                {\n" +
        "                    \"name\": \"Marco Bellini\",\n" +
        "                    \"date\": \"04/06/2022\",\n" +
        "                    \"status\": \"active\"\n" +
        "                },\n" +
        "                {\n" +
        "                    \"name\": \"Elena Chiara Rossetti\",\n" +
        "                    \"date\": \"05/06/2022\",\n" +
        "                    \"status\": \"active\"\n" +
        "                }\n" +
        "            ]\n" +
        "        },\n" +
        "        {\n" +
        "            \"title\": \"Amici invitati fino al 30/06\",\n" +
        "            \"help\": {\n" +
        "                \"title\": \"Invitati - fino al 30/06\",\n" +
        "                \"helpHtml\": \"<p> Per tutti gli amici che accettano il tuo invito entro il <b>30/06</b> puoi accumulare i seguenti punti: </p> <ul> <li> <b>+50</b> per le attivazioni al conto NOVA, per un valore di 5€ in Gift Card </li> <li> <b>+200</b> per le attivazioni al conto NOVA Next, per un valore di 20€ in Gift Card </li> <li> <b>+250</b> per le attivazioni al conto NOVA Premium, per un valore di 25€ in Gift Card </li> </ul> <p> Per ottenere i punti i tuoi amici dovranno: </p> <ul> <li> Attivare uno dei piani NOVA </li> <li> Entrare in app con le loro credenziali </li> <li> Effettuare una ricarica di almeno 1€ </li> </ul> <p> Potrai visualizzare lo status dei tuoi inviti dalla pagina “Amici invitati”. Per ulteriori informazioni visita il nostro <a href=“”> Support Center. </a> </p>\"\n" +
        "            },\n" +
        "            \"invitati\": [\n" +
        "                {\n" +
        "                    \"name\": \"Luca Rossetti\",\n" +
        "                    \"date\": \"04/07/2022\",\n" +
        "                    \"status\": \"waiting\"\n" +
        "                },\n" +
        "                {\n" +
        "                    \"name\": \"Sam Ortega\",\n" +
        "                    \"date\": \"01/08/2022\",\n" +
        "                    \"status\": \"waiting\"\n" +
        "                }\n" +
        "            ]\n" +
        "        }\n" +
        "    ]\n" +
        "}"
