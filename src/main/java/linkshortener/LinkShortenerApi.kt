package linkshortener

/** Retrofit service of the link shortener. */
interface LinkShortenerApi
