package galdatro;

/**
 * Element type of ContributionTextTypeObject's list; no member of it is used.
 */
public class TextTypeOfWork {
}
