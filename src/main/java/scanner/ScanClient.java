package scanner;

/** The scanner client whose detection results a continuation passes on. */
public interface ScanClient {
}
