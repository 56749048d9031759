// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.sug.SuggestionResult (the app only
// keeps a list of SuggestionInfo; the stand-in has no suggestion search).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
    }
}
