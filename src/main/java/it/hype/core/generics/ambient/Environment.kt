package it.hype.core.generics.ambient

/**
 * Codes must stay unique, because get returns the first environment whose code matches.
 */
enum class Environment(val url: String, val code: Int) {
    PRO("https://api.app.example", 0),
    PRE("https://api.pre.app.example", 1),
    TEST("https://api.tst.app.example", 2),
    PRE_AZURE("https://api.stg.app.example", 3),
    MOCKED("http://apidoc.app.example", 4);

    companion object {

        /**
         * Retrieves the environment based on a given type code
         * @param type , the code to be searched
         * @return the environment related to the code or PRODUCTION environment by default
         */
        fun get(type: Int): Environment{
            for(env in values()){
                if(env.code == type)
                    return env
            }

            // Any unknown code falls through to PRO, so a bad stored code selects production.
            return PRO
        }
    }
}
