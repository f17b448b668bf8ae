package it.hype.app.ui.statistiche.grafico

/**
 * JSON for the fallback disclaimer shown when income and expenses cannot be loaded. Its only
 * action has type "close", and every optional field is null.
 */
internal val baseDisclaimerError =
  "  {\n" +
  "  \"image\": \"https://www.bank.example/assets/images/app/illustrazioni/alert.png \",\n" +
  "  \"title\": \"Servizio non disponibile\",\n" +
  "  \"description\": \"Le entrate e le uscite non sono disponibili, riprova più tardi.\",\n" +
  "  \"action\": {\n" +
  "    \"title\": \"Chiudi\",\n" +
  "    \"content\": null,\n" +
  "    \"type\": \"close\",\n" +
  "    \"trackingTag\": null,\n" +
  "    \"trackingPOE\": null\n" +
  "  },\n" +
  "  \"secondaryAction\": null,\n" +
  "  \"footerImage\": null,\n" +
  "  \"footer\": null,\n" +
  "  \"splashLogoBackground\": null,\n" +
  "  \"splashLogo\": null\n" +
  "}"
