package app.json;

public enum Feature {
    AutoCloseSource,
    InitStringFieldAsEmpty;

    /**
     * One bit per feature, tested against a parser's features.
     */
    public final int mask;

    Feature() {
        mask = 1 << ordinal();
    }
}
