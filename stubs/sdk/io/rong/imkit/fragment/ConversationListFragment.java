// Stand-in for the RongIM chat SDK (io.rong.imkit.fragment.ConversationListFragment): the signed-in
// user's conversations (title, latest message, unread count), latest first. The URI set by the
// app names the conversation types shown; a row opens that conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ListView listView;
    private TextView emptyView;
    private ArrayAdapter<String> adapter;
    private final List<Conversation> shown = new ArrayList<Conversation>();
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(getActivity());
        emptyView.setId(ChatViews.id(getActivity(), "rc_conversation_empty"));
        emptyView.setText("暂无会话");
        root.addView(emptyView);
        listView = new ListView(getActivity());
        listView.setId(ChatViews.id(getActivity(), "rc_conversation_list"));
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = shown.get(position);
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(),
                        ChatViews.nameOf(c.getTargetId()));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeObserver(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeChangeObserver(refresher);
    }

    private boolean listed(Conversation.ConversationType type) {
        return uri == null || uri.getQueryParameter(type.getName()) != null;
    }

    void refresh() {
        if (adapter == null) {
            return;
        }
        shown.clear();
        List<String> rows = new ArrayList<String>();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (!listed(c.getConversationType())) {
                continue;
            }
            shown.add(c);
            String row = ChatViews.nameOf(c.getTargetId());
            if (c.getLatestMessage() != null) {
                row += "\n" + ChatViews.summary(c.getLatestMessage().getContent());
            }
            if (c.getUnreadMessageCount() > 0) {
                row += "\n未读 " + c.getUnreadMessageCount();
            }
            rows.add(row);
        }
        adapter.clear();
        adapter.addAll(rows);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
