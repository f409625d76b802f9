// Stand-in for the RongIM chat SDK (io.rong.imkit.fragment.ConversationFragment): the conversation
// screen's body, placed by the app's conversation layout. It reads the conversation from the
// hosting activity's rong://<package>/conversation/<type>?targetId=.. URI, lists its messages,
// marks them read while shown, and sends what is typed as a text message.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;
    private boolean showing;
    private final List<Message> shown = new ArrayList<Message>();
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            List<String> path = data.getPathSegments();
            if (path.size() > 1 && Conversation.ConversationType.fromName(path.get(1)) != null) {
                type = Conversation.ConversationType.fromName(path.get(1));
            }
            targetId = data.getQueryParameter("targetId");
        }

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(getActivity());
        listView.setId(ChatViews.id(getActivity(), "rc_message_list"));
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    listener.onMessageClick(getActivity(), view, shown.get(position));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getActivity());
        input.setId(ChatViews.id(getActivity(), "rc_edit_text"));
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setId(ChatViews.id(getActivity(), "rc_send"));
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.length() == 0 || targetId == null) {
            return;
        }
        if (!RongIMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), "未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
        input.setText("");
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        showing = true;
        RongIMClient.getInstance().addChangeObserver(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        showing = false;
        RongIMClient.getInstance().removeChangeObserver(refresher);
    }

    void refresh() {
        if (adapter == null || targetId == null) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        if (showing) {
            client.removeChangeObserver(refresher);
            client.clearMessagesUnreadStatus(type, targetId);
            client.addChangeObserver(refresher);
        }
        shown.clear();
        shown.addAll(client.getHistoryMessages(type, targetId));
        List<String> rows = new ArrayList<String>();
        for (Message m : shown) {
            String who = m.getMessageDirection() == Message.MessageDirection.SEND ? "我" : ChatViews.nameOf(m.getSenderUserId());
            rows.add(who + ": " + ChatViews.summary(m.getContent()));
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
