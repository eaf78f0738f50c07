/*
 * Runs three in-process Paxos nodes sharing one acceptor list: the first two propose the first two
 * command-line arguments and the third reads what was agreed.
 */
import com.miretra.agreed.paxos.PaxosAcceptor;
import com.miretra.agreed.paxos.PaxosNode;
import java.util.ArrayList;
import java.util.List;

public class Example {
    public static void main(final String[] args) throws Exception {
        final List<PaxosAcceptor<String>> cluster = new ArrayList<>();
        try (PaxosNode<String> node1 = new PaxosNode<>((byte) 1, cluster);
                PaxosNode<String> node2 = new PaxosNode<>((byte) 2, cluster);
                PaxosNode<String> node3 = new PaxosNode<>((byte) 3, cluster)) {
            System.out.println("node 1 proposed " + args[0] + ", agreed: " + node1.propose(args[0]));
            // Node 2 gets back the first argument, because every acceptor reports it as already
            // accepted.
            System.out.println("node 2 proposed " + args[1] + ", agreed: " + node2.propose(args[1]));
            System.out.println("node 3 reads: " + node3.getCurrent());
        }
    }
}
