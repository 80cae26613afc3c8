package galdatro;

/**
 * Element type of MetaDataGtSt's lists; no member of it is used.
 */
public class SpinnerDataGtSt {
}
