// Stand-in for vimeoextractor.OnVimeoExtractionListener of the unserved vimeo extractor library.
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
